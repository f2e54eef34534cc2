/*
 * Base for Asn1Object types that starts with no tag (-1) and decodes a BER length field from a
 * KIOStream into its private length.
 */
package com.galvedor.asn1;

import java.io.IOException;

public abstract class Asn1AbstractItem implements Asn1Object {

	public int getItemLength() {
		return 0;
	}

	static final int CON_NO_TAG = -1;

	private int tag = CON_NO_TAG ;

	private int length = 0;

	public int getTag() {
		return tag;
	}

	/**
	 * 返回长度标示的字节数
	 * @param _is
	 * @throws Asn1DecodeException
	 * @throws IOException
	 */
	protected int readLength(KIOStream _is) throws Asn1DecodeException,
			IOException {
		// Returns how many bytes the length field used: for 82 01 2C the length becomes 0x012C =
		// 300 and 3 is returned, while a single 05 gives length 5 and returns 1. A long form with
		// more than 4 length bytes cannot fit an int, so it throws.
		int cur = 0;
		byte next = (byte) _is.read();
		int ret = 0;
		if ((next & 0x80) > 0) {
			ret = next & 0x7F;
			if (ret > 4) {
				throw new Asn1DecodeException("编码长度标示 大于 4 : " + ret);
			}
			int iLength = 0;
			for (int i = 0; i < ret; i++) {
				iLength <<= 8;
				cur = _is.read();
				iLength |= cur;
			}
			ret += (1);
			setLength(iLength);
		} else {
			ret = 1;
			setLength((int) next);
		}
		return ret;
	}

	private void setLength(int length) {
		this.length = length;
	}

}
