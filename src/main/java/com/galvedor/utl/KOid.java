package com.galvedor.utl;

import com.galvedor.asn1.Asn1EncodeContextException;

import java.io.ByteArrayOutputStream;

/**
 * Dotted object identifier text to DER content octets and back: the first two arcs make one
 * value 40 * first + second, and every value is written in base 128, high bit set on all but its
 * last byte.
 */
public class KOid {

	public static byte[] changedString2ByteArray(String oid) throws Asn1EncodeContextException {
		String[] parts = oid == null ? new String[0] : oid.split("\\.", -1);
		if (parts.length < 2)
			throw new Asn1EncodeContextException("无效的OID : " + oid);
		long[] arcs = new long[parts.length];
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() == 0 || parts[i].length() > 18)
				throw new Asn1EncodeContextException("无效的OID : " + oid);
			for (int j = 0; j < parts[i].length(); j++) {
				if (parts[i].charAt(j) < '0' || parts[i].charAt(j) > '9')
					throw new Asn1EncodeContextException("无效的OID : " + oid);
			}
			arcs[i] = Long.parseLong(parts[i]);
		}
		if (arcs[0] > 2 || (arcs[0] < 2 && arcs[1] >= 40))
			throw new Asn1EncodeContextException("无效的OID : " + oid);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeArc(out, arcs[0] * 40 + arcs[1]);
		for (int i = 2; i < arcs.length; i++)
			writeArc(out, arcs[i]);
		return out.toByteArray();
	}

	static void writeArc(ByteArrayOutputStream out, long v) {
		int n = 1;
		while ((v >>> (7 * n)) != 0)
			n++;
		for (int i = n - 1; i >= 0; i--) {
			int b = (int) ((v >>> (7 * i)) & 0x7f);
			out.write(i > 0 ? b | 0x80 : b);
		}
	}

	public static String changedByte2String(byte[] b) {
		StringBuffer buf = new StringBuffer();
		long v = 0;
		for (int i = 0; i < b.length; i++) {
			v = (v << 7) | (b[i] & 0x7f);
			if ((b[i] & 0x80) != 0)
				continue;
			if (buf.length() == 0) {
				int first = v < 80 ? (int) (v / 40) : 2;
				buf.append(first).append('.').append(v - first * 40);
			} else {
				buf.append('.').append(v);
			}
			v = 0;
		}
		return buf.toString();
	}
}
