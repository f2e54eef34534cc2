/*
 * Models an ASN.1 SEQUENCE (tag 0x30) as an ordered list of child items. Encoding walks the
 * children in insertion order, joins their encodings, and puts the tag and the length bytes from
 * XCh.int2ByteArray in front; if the item already holds raw content, that content is written
 * instead of the children. When encodeData is nonzero, read steps back after the base read and
 * copies the consumed bytes into encodeByteArray.
 */
package com.galvedor.asn1;

import com.galvedor.asn1.action.Asn1SequenceAction;
import com.galvedor.utl.XCh;

import java.io.IOException;
import java.util.Vector;

/**
 * ASN.1 : SEQUENCE
 * 
 * 
 */
public class Asn1Sequence extends Asn1Item {

	/**
	 * Child items in encoding order; the constructor sets this to an empty Vector.
	 */
	private Vector items = null;
	private byte encodeByteArray[] = null;
	/**
	 * Any nonzero value makes read keep the consumed bytes; zero, the default, keeps none.
	 */
	private int encodeData = 0;

	public int children() {
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	protected boolean isStruct() {
		return true;
	}

	public int getEncodeData() {
		return encodeData;
	}

	public void setEncodeData(int encodeData) {
		this.encodeData = encodeData;
	}

	public Asn1Sequence() {
		super(0x30);
		items = new Vector();
	}

	public Vector getItems() {
		return items;
	}

	public void insertItem(Asn1Item item) {
		items.add(item);
	}

	public byte[] getEncodeByteArray() {
		return encodeByteArray;
	}

	/**
	 * With encodeData set, keeps the exact bytes the read consumed: those are what was signed.
	 */
	public int read(IOStream is) throws IOException, Asn1Exception {
		int n = super.read(is);
		if (encodeData != 0) {
			// Steps back by n, the count super.read returned, then rereads n bytes into a new
			// array, so the stream ends where the base read left it.
			is.skip(-n);
			encodeByteArray = new byte[n];
			is.read(encodeByteArray, 0, n);
		}
		return n;
	}

	protected static void write(Asn1Sequence item, ByteArrayList list)
			throws Asn1EncodeContextException {
		ByteArrayList mlis = new ByteArrayList();
		KIOStream i = new KIOStream();
		{
			if (item.isWantToWrite()) {
				if (item.getContent() == null) {
					for (int j = 0; j < item.children(); j++) {
						Asn1Item it = (Asn1Item) item.getItems().get(j);
						it.write(mlis);
					}
					// If no child wrote anything, the sequence writes nothing at all, not even a
					// tag and zero length.
					if (mlis.size() > 0) {
						i.write((byte) item.getTag());
						byte[] context = mlis.encode();
						int lng = context.length;
						i.write(XCh.int2ByteArray(lng));
						i.write(context);
						// getBytes copies from pos to limit, so without this rewind it would
						// return an empty array.
						i.head();
						list.insert(i.getBytes());
					}
				} else {
					i.write((byte) item.getTag());
					// The length comes from getLength(), not from the content array's size.
					int lng = item.getLength();
					i.write(XCh.int2ByteArray(lng));
					i.write(item.getContent());
					i.head();
					list.insert(i.getBytes());
				}
			} else if (!item.isOption()) {
				throw new Asn1EncodeContextException("空数据 TO WRITE");
			}
		}
	}

	public void write(ByteArrayList list) throws Asn1EncodeContextException {
		write(this, list);
	}

	public boolean isNullContent() {
		if (this.children() == 0)
			return true;
		else
			return false;
	}

	protected Asn1Action getAction() {
		if (getRawAction() == null) {
			// The shared sequence action is set lazily on first use and reused afterwards.
			Asn1Action action = Asn1SequenceAction.getSeqenceAction();
			this.setAction(action);
		}
		return getRawAction();
	}

	public String getContextAsString() throws Asn1Exception {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < items.size(); i++) {
			Asn1Item item = (Asn1Item) items.get(i);
			buf.append(item.getClass().getName());
			buf.append(" : ");
			buf.append(item.getContextAsString());
			buf.append("\n");
		}
		return buf.toString();
	}

	public boolean isWantToWrite() {
		// With no raw content, the sequence wants to be written only if some child does; an empty
		// sequence returns false.
		if (getContent() == null) {
			for (int i = 0; i < children(); i++) {
				Asn1Item item = (Asn1Item) getItems().get(i);
				if (item.isWantToWrite())
					return true;
			}
			return false;
		} else
			return super.isWantToWrite();

	}

}
