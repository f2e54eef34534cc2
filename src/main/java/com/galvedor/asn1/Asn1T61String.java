/*
 * Item typed with the T61 string type constant, adding no behaviour.
 */
package com.galvedor.asn1;

/**
 * T61String = BER ENCODE
 */
public class Asn1T61String extends Asn1Item {
	public Asn1T61String() {
		super(Asn1Object.TYPE_STRING_T61);
	}
}
