package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1Any;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1Sequence;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }
 */
public class Asn1AlgorithmIdentifier extends Asn1Sequence {
	public Asn1Oid algorithm = null;
	public Asn1Any parameters = null;

	public Asn1AlgorithmIdentifier() {
		insertItem(algorithm = new Asn1Oid());
		insertItem(parameters = new Asn1Any());
		parameters.setOpt();
	}
}
