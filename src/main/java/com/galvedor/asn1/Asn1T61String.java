package com.galvedor.asn1;

/**
 * T61String = BER ENCODE
 */
public class Asn1T61String extends Asn1Item {
	public Asn1T61String() {
		// 0x14 is the universal tag for T61String.
		super(0x14);
	}
}
