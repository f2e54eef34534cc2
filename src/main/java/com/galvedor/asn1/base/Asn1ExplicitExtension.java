/*
 * Explicitly tagged wrapper whose inner item is a fresh Asn1Extensions list.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1ExplicitSequence;
import com.galvedor.asn1.Asn1Item;

public class Asn1ExplicitExtension extends Asn1ExplicitSequence {

	public Asn1Item createNewInstance() {
		return new Asn1Extensions();
	}

}
