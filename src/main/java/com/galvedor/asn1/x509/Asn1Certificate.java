package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1Sequence;

/**
 * Certificate ::= SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue BIT STRING }
 */
public class Asn1Certificate extends Asn1Sequence {
	public Asn1TBSCertificate tbsCertificate = null;
	public Asn1AlgorithmIdentifier signatureAlgorithm = null;
	public Asn1BitString signatureValue = null;

	public Asn1Certificate() {
		insertItem(tbsCertificate = new Asn1TBSCertificate());
		insertItem(signatureAlgorithm = new Asn1AlgorithmIdentifier());
		insertItem(signatureValue = new Asn1BitString());
	}
}
