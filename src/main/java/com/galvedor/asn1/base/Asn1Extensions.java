/*
 * SEQUENCE OF extensions, each element decoded into a fresh Asn1Extension.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SequenceOf;

public class Asn1Extensions extends Asn1SequenceOf {

	public Asn1Item createNewInstance() {
		return new Asn1Extension();
	}

}
