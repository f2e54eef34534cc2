/*
 * Sequence whose single child is made by createNewInstance during construction, inserted, and kept
 * in item.
 */
package com.galvedor.asn1;

public abstract class Asn1ExplicitSequence extends Asn1Sequence {
	public abstract Asn1Item createNewInstance();

	public Asn1ExplicitSequence() {
		item = this.createNewInstance();
		this.insertItem(item);
	}

	public Asn1Item item;
}
