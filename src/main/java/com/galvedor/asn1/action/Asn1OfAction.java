/*
 * Decodes a SEQUENCE OF or SET OF whose element count is not known in advance. After the tag and
 * length, it keeps creating fresh elements with createNewInstance and reading them until the bytes
 * consumed reach the declared length.
 */
package com.galvedor.asn1.action;

import com.galvedor.asn1.Asn1Action;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Of;
import com.galvedor.asn1.IOStream;

import java.io.IOException;

public class Asn1OfAction extends Asn1SequenceAction {

	public int readOf(Asn1Of item, IOStream i) throws IOException,
			Asn1Exception {
		int hasRead = 1;
		int hasReadData = 0;
		int b = i.read();
		if (!isValidTag(item, b)) {
			if (item.isOption()) {
				i.skip(-1);
				return 0;
			}
			throw new Asn1DecodeException("无效的TAG值！" + b);
		}
		Length lng = readLength(item, i);
		hasRead += lng.ll;
		// Each element's read returns the bytes it used; for example, length 6 with two 3-byte
		// elements runs the loop twice.
		while (hasReadData < lng.length) {
			Asn1Item it = item.createNewInstance();
			hasReadData += it.read(i);
			item.insertItem(it);
		}
		hasRead += hasReadData;
		return hasRead;
	}

	public int _read(Asn1Item item, IOStream stream) throws IOException,
			Asn1Exception {
		if (item instanceof Asn1Of) {
			return readOf((Asn1Of) item, stream);
		}
		throw new RuntimeException("无效的类行，Asn1Of");
	}

	/**
	 * Hides the parent's me field, so getOfAction keeps its own Asn1OfAction instance.
	 */
	static Asn1Action me = null;

	public static Asn1Action getOfAction() {
		if (me == null)
			me = new Asn1OfAction();
		return me;
	}

}
