package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1EncodeContextException;

/**
 * A certificate's public key: the algorithm OID and the BIT STRING content, whose first byte is
 * the unused-bit count.
 */
public class SubjectPublicKeyInfo {
	String oid;
	byte[] keyValue;

	public void encode(Asn1SubjectPublicKeyInfo info) throws Asn1EncodeContextException {
		info.algorithm.algorithm.setOid(oid);
		info.algorithm.parameters.toNull();
		info.subjectPublicKey.setValue(keyValue);
	}
}
