package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Sequence;

/**
 * RSAPublicKey ::= SEQUENCE { modulus INTEGER, publicExponent INTEGER }
 */
public class Asn1RsaPublicKey extends Asn1Sequence {
	public Asn1Int modulus = null;
	public Asn1Int publicExponent = null;

	public Asn1RsaPublicKey() {
		insertItem(modulus = new Asn1Int());
		insertItem(publicExponent = new Asn1Int());
	}
}
