/*
 * Base for SEQUENCE OF types: an Asn1Of whose tag is set to 0x30.
 */
package com.galvedor.asn1;

/**
 * SEQUENCE OF
 */
public abstract class Asn1SequenceOf extends Asn1Of {
	
	public Asn1SequenceOf() {
		super();
		setTag(0x30);
	}

}
