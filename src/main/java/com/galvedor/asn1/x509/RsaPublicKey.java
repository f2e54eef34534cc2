package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1EncodeContextException;

import java.math.BigInteger;

/**
 * RSA public key: modulus n and public exponent e.
 */
public class RsaPublicKey {
	public BigInteger n;
	public BigInteger e;

	/**
	 * From the content bytes of the two DER integers.
	 */
	public RsaPublicKey(byte[] modulus, byte[] publicExponent) {
		n = new BigInteger(1, modulus);
		e = new BigInteger(1, publicExponent);
	}

	/**
	 * From two hex strings.
	 */
	public RsaPublicKey(String modulus, String publicExponent) {
		n = new BigInteger(modulus, 16);
		e = new BigInteger(publicExponent, 16);
	}

	public SubjectPublicKeyInfo encodeSubjectPublicKeyInfo() throws Asn1EncodeContextException {
		Asn1RsaPublicKey key = new Asn1RsaPublicKey();
		key.modulus.setValue(n);
		key.publicExponent.setValue(e);
		SubjectPublicKeyInfo info = new SubjectPublicKeyInfo();
		info.oid = "1.2.840.113549.1.1.1";
		// BIT STRING content: the unused-bit count 0, then the key's DER
		Asn1BitString bits = new Asn1BitString();
		bits.setBitValue(key.encoding());
		info.keyValue = bits.getContent();
		return info;
	}
}
