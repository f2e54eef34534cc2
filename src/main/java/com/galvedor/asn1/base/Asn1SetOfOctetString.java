/*
 * SET OF octet strings that can be filled from a list of Java strings.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.Asn1SetOf;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class Asn1SetOfOctetString extends Asn1SetOf {
	public Asn1Item createNewInstance() {
		return new Asn1Octstring();
	}
	
	/**
	 * A null or empty list marks the set as null instead of adding items.
	 */
	public void setValues(List stringList) throws UnsupportedEncodingException{
		if(stringList != null && stringList.size()>0){
			list2OctetStringList(this,stringList);
		}else{
			this.setIsNull();
		}
	}
	
	/**
	 * Appends to whatever items values already holds and returns that same object; each list
	 * element must be a String or the cast throws ClassCastException.
	 */
	public static Asn1SetOfOctetString list2OctetStringList(Asn1SetOfOctetString values, List stringList) throws UnsupportedEncodingException{
		for (int i = 0; i < stringList.size(); i++) {
			Asn1Octstring oct=new Asn1Octstring();
			oct.setValue((String)stringList.get(i));
			values.insertItem(oct);
		}
		return values;
	}
	
}
