package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1Sequence;

/**
 * Validity ::= SEQUENCE { notBefore Time, notAfter Time }
 */
public class Asn1Validity extends Asn1Sequence {
	public Asn1Time notbefore = null;
	public Asn1Time notafter = null;

	public Asn1Validity() {
		insertItem(notbefore = new Asn1Time());
		insertItem(notafter = new Asn1Time());
	}
}
