/*
 * ENUMERATED item; storage, reading and writing all come from Asn1Item.
 */
package com.galvedor.asn1;

public class Asn1Enum extends Asn1Item {
	public Asn1Enum() {
		super(Asn1Object.TYPE_ENUMERATED);
	}

}
