/*
 * Decodes one tag-length-value item from an IOStream into an Asn1Item. read checks the tag against
 * the item and falls back for optional items. It then reads the length with readLength and copies
 * exactly that many content bytes. It returns the total bytes consumed, so enclosing sequence and
 * set-of readers can track how much of their own length is used. The subclasses reuse readLength,
 * isValidTag and the same optional-item rule.
 */
package com.galvedor.asn1.action;

import com.galvedor.asn1.Asn1Action;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.IOStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Asn1ItemAction implements Asn1Action {
	/**
	 * Lazily created shared instance returned by getAction.
	 */
	static Asn1Action me = null;

	/**
	 * ll is how many bytes the length field itself took; length is the decoded content length.
	 */
	static class Length {
		public int ll;

		public int length;
	}

	public static Asn1Action getAction() {
		if (me == null)
			me = new Asn1ItemAction();
		return me;
	}

	public static Length readLength(Asn1Item item, IOStream i)
			throws Asn1DecodeException, IOException {
		byte b = (byte) i.read();
		// long form: the low 7 bits give the number of following length bytes
		if ((b & 0x80) > 0) {
			// For example 0x82 0x01 0x00 gives len 2, t = 0x0100 = 256 and ll 3; a first byte of
			// 0x80 gives len 0, so the loop is skipped and length is 0.
			int len = b & 0x7f;
			// At most four length bytes are allowed so the value fits in an int.
			if (len > 4)
				throw new Asn1DecodeException("编码长度标示 大于 4 : " + len);
			int t = 0;
			for (int j = 0; j < len; j++) {
				t = (t << 8);
				int t1 = i.read();
				if (t1 < 0)
					throw new Asn1DecodeException("编码长度不完整");
				t = t | t1;
			}
			// Four bytes with the top bit set overflow into a negative int, which is rejected
			// here.
			if (t < 0)
				throw new Asn1DecodeException("编码长度无效 : " + t);

			Length l = new Length();
			l.length = t;
			l.ll = len + 1;
			return l;
		}
		// Short form: bit 8 is clear, so the byte is the length itself, for example 0x05 gives
		// length 5 and ll 1.
		Length l = new Length();
		l.length = b;
		l.ll = 1;
		return l;
	}

	protected static boolean isValidTag(Asn1Item item, int c) {
		return item.checkTag(c);
	}

	protected static int read(Asn1Item item, IOStream i)
			throws IOException, Asn1DecodeException {
		int hasRead = 1;
		int b = i.read();
		if (!isValidTag(item, b)) {
			if (item.isOption()) {
				// An optional item whose tag does not match puts the byte back and reports 0
				// bytes, so the next item in the enclosing sequence sees the same tag.
				i.skip(-1);
				return 0;

			}
			throw new Asn1DecodeException("无效的TAG类型 : " + b);
		}
		Length lng = readLength(item, i);
		hasRead += lng.ll;
		if (lng.length > 0) {
			byte[] context = readContent(i, lng.length);
			hasRead += lng.length;
			item.setContent(context);

		} else {
			// a zero-length item, such as NULL, is written again as it was read
			item.setIsNull();
		}
		// For example a tag, length byte 0x03 and three content bytes return 1 + 1 + 3 = 5.
		return hasRead;
	}

	public int _read(Asn1Item item, IOStream stream) throws IOException,
			Asn1Exception {
		return read(item, stream);
	}

	private static byte[] readContent(IOStream i, int length)
			throws IOException, Asn1DecodeException {
		// The initial capacity is capped at 8192 so a large declared length allocates nothing up
		// front; the buffer grows only as bytes arrive.
		ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(length, 8192));
		for (int k = 0; k < length; k++) {
			int c = i.read();
			// If the stream ends before length bytes are read, decoding ends with
			// Asn1DecodeException.
			if (c < 0)
				throw new Asn1DecodeException("数据长度不足 : " + length);
			buf.write(c);
		}
		return buf.toByteArray();
	}

}
