/*
 * Attribute whose value set is an Asn1SetOfAttributeValue. The addItem overloads wrap strings and
 * byte arrays in OCTET STRING items and add them to that set.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.base.Asn1Attribute;

public class Asn1ACAttribute extends Asn1Attribute {
	
	/**
	 * addItem casts getItem() to Asn1SetOfAttributeValue, which matches the type created here.
	 */
	protected Asn1Item createNewInstrance(){    
		return new Asn1SetOfAttributeValue();
	}
	
	public void addItem(Asn1Item item){
		Asn1SetOfAttributeValue s=(Asn1SetOfAttributeValue)getItem();
		s.insertItem(item);
	}
	
	public void addItem(String value) throws Exception{
		Asn1Octstring oct=new Asn1Octstring();
		// The string is stored as an OCTET STRING value, in UTF-8.
		oct.setValue(value.getBytes("UTF-8"));
		addItem(oct);
	}
	
	public void addItem(byte[] item){
		Asn1Octstring oct=new Asn1Octstring();
		// The given array becomes the OCTET STRING value as it is, with no conversion.
		oct.setValue(item);
		addItem(oct);
	}
}
