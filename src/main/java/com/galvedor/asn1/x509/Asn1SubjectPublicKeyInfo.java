package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1Sequence;

/**
 * SubjectPublicKeyInfo ::= SEQUENCE { algorithm AlgorithmIdentifier, subjectPublicKey BIT STRING }
 */
public class Asn1SubjectPublicKeyInfo extends Asn1Sequence {
	public Asn1AlgorithmIdentifier algorithm = null;
	public Asn1BitString subjectPublicKey = null;

	public Asn1SubjectPublicKeyInfo() {
		insertItem(algorithm = new Asn1AlgorithmIdentifier());
		insertItem(subjectPublicKey = new Asn1BitString());
	}
}
