/*
 * SEQUENCE OF attribute-certificate attributes, with each element created as an Asn1ACAttribute.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SequenceOf;

public class Asn1ACAttributes extends Asn1SequenceOf {
	
	public Asn1Item createNewInstance() {
		return new Asn1ACAttribute();
	}
	
}
