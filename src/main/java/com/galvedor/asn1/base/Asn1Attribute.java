/*
 * Base for a SEQUENCE of an attribute type OID followed by a value item that each subclass
 * supplies through createNewInstrance.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1Sequence;

public abstract class Asn1Attribute extends Asn1Sequence {

	public Asn1Oid attrType = null;

	public Asn1Item attrValues = null;

	public void setOid(String oid) throws Asn1EncodeContextException {
		attrType.setOid(oid);
	}

	public Asn1Item getItem() {
		return attrValues;
	}

	protected abstract Asn1Item createNewInstrance();

	public Asn1Attribute() {
		// createNewInstrance is called from this constructor before subclass field initializers
		// have run, so an override must not rely on its own instance fields.
		insertItem(attrType = new Asn1Oid());

		insertItem(attrValues = createNewInstrance());

	}
}
