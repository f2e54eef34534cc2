/*
 * SET OF attribute values, with each element created as an Asn1Any.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Any;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SetOf;

/**
 * 属性的属性值，真正的属性值
 *
 */
public class Asn1SetOfAttributeValue extends Asn1SetOf {
	public Asn1Item createNewInstance() {
		return new Asn1Any();
	}	
}
