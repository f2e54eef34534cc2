/*
 * Item tagged NULL; it is written only after toNull or once a value is set.
 */
package com.galvedor.asn1;

public class Asn1Null extends Asn1Item{
	public Asn1Null(){
		super(Asn1Object.TYPE_NULL);
	}
}
