package com.galvedor.utl;

import com.galvedor.asn1.InvalidValueException;

/**
 * Conversions between bytes, hex text and the DER length octets.
 */
public class XCh {

	static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * Two hex digits a byte, either case; text of odd length or with other characters is refused.
	 */
	public static byte[] HexString2ByteArray(String hex) throws InvalidValueException {
		if (hex == null || hex.length() % 2 != 0)
			throw new InvalidValueException("无效的十六进制字符串 : " + hex);
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int h = Character.digit(hex.charAt(2 * i), 16);
			int l = Character.digit(hex.charAt(2 * i + 1), 16);
			if (h < 0 || l < 0)
				throw new InvalidValueException("无效的十六进制字符串 : " + hex);
			out[i] = (byte) (h << 4 | l);
		}
		return out;
	}

	public static String changedByteArrayToString(byte[] b) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			buf.append(HEX[(b[i] >> 4) & 0x0f]);
			buf.append(HEX[b[i] & 0x0f]);
		}
		return buf.toString();
	}

	/**
	 * DER length octets: one byte below 128, else 0x80 plus the count of the big-endian bytes
	 * that follow, e.g. 256 gives 0x82 0x01 0x00.
	 */
	public static byte[] int2ByteArray(int len) {
		if (len < 0x80)
			return new byte[] { (byte) len };
		int n = 1;
		while (n < 4 && (len >>> (8 * n)) != 0)
			n++;
		byte[] out = new byte[n + 1];
		out[0] = (byte) (0x80 | n);
		System.arraycopy(int2ByteArray(len, n), 0, out, 1, n);
		return out;
	}

	/**
	 * The value as n big-endian bytes.
	 */
	public static byte[] int2ByteArray(int value, int n) {
		byte[] out = new byte[n];
		for (int i = n - 1; i >= 0; i--) {
			out[i] = (byte) value;
			value >>>= 8;
		}
		return out;
	}
}
