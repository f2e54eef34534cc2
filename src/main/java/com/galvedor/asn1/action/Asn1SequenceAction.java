/*
 * Decodes a SEQUENCE whose fixed child items were set up by the item's constructor. Each child is
 * read in order from the same stream, and the total bytes consumed is returned, tag and length
 * included.
 */
package com.galvedor.asn1.action;

import com.galvedor.asn1.Asn1Action;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.IOStream;

import java.io.IOException;

public class Asn1SequenceAction extends Asn1ItemAction {

	public int _read(Asn1Item item, IOStream stream) throws IOException,
			Asn1DecodeException, Asn1EncodeContextException, Asn1Exception {
		if (item instanceof Asn1Sequence) {
			return read((Asn1Sequence) item, stream);
		}
		throw new RuntimeException("无效的类行，Asn1Sequence");
	}

	protected static int read(Asn1Sequence item, IOStream i) throws IOException,
			Asn1Exception {
		int hasRead = 1;
		int hasReadData = 0;
		int b = i.read();
		if (!isValidTag(item, b)) {
			if (item.isOption()) {
				i.skip(-1);
				return 0;
			}
			throw new Asn1DecodeException("无效的TAG类型 : " + b);
		}
		Length lng = readLength(item, i);
		hasRead += lng.ll;

		// Stops at whichever limit comes first: all children tried, or the declared length used
		// up. Children left when the length runs out, such as an absent trailing optional field,
		// keep their initial state.
		for (int j = 0; j < item.children() && hasReadData < lng.length; j++) {
			Asn1Item it = (Asn1Item) item.getItems().get(j);
			hasReadData += it.read(i);
		}

		hasRead += hasReadData;
		return hasRead;

	}

	/**
	 * Separate from the parent's me field, so getSeqenceAction returns a sequence action.
	 */
	static Asn1Action me = null;

	public static Asn1Action getSeqenceAction() {
		if (me == null)
			me = new Asn1SequenceAction();
		return me;
	}

}
