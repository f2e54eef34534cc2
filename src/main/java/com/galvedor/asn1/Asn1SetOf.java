/*
 * Base for SET OF types: an Asn1Of whose tag is set to 0x31.
 */
package com.galvedor.asn1;

/**
 * SET OF
 */
public abstract class Asn1SetOf extends Asn1Of {
	public Asn1SetOf() {
		super();
		setTag(0x31);
	}
}
