package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1ExplicitSequence;
import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Item;

/**
 * version [0] EXPLICIT INTEGER, optional: absent means v1 (0).
 */
public class Asn1Version extends Asn1ExplicitSequence {

	public Asn1Version() {
		setTag(0xa0);
		setOpt();
	}

	public Asn1Item createNewInstance() {
		return new Asn1Int();
	}

	public void setVersion(int version) {
		item.setValue(version, 1);
	}
}
