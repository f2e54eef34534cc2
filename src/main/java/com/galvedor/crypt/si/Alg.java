/*
 * Integer algorithm codes. Hash codes sit in the low byte, and the public-key and sign-action
 * flags in higher bits are ORed with them to form signature codes.
 */
package com.galvedor.crypt.si;

public class Alg {
	public static final int ALG_HASH_MD5 = 0x01;
	public static final int ALG_HASH_SHA1 = 0x02;
	public static final int ALG_PUBLIC_RSA = 0x010000;
	public static final int ALG_ACT_SIGN = 0x01000000;
	/**
	 * 0x010000 | 0x01000000 | 0x01 = 0x01010001; the SHA-1 form ends in 02 instead.
	 */
	public static final int ALG_SIGN_RSAMD5 = ALG_PUBLIC_RSA | ALG_ACT_SIGN
			| ALG_HASH_MD5;
	public static final int ALG_SIGN_RSASHA1 = ALG_PUBLIC_RSA | ALG_ACT_SIGN
			| ALG_HASH_SHA1;
	public static final String OID_SHA1WITHRSAENCRYPT="1.2.840.113549.1.1.5";
}
