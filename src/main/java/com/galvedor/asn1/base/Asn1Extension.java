/*
 * One extension as a SEQUENCE of OID, optional critical flag and octet string value, decoded in
 * that order.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1Bool;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1Sequence;

public class Asn1Extension extends Asn1Sequence {

	public Asn1Oid extnID;
	public Asn1Bool critical; // DEFAULT FALSE;
	public Asn1Octstring extnValue;

	public Asn1Bool getCritical() {
		return critical;
	}

	public void setCritical(Asn1Bool critical) {
		this.critical = critical;
	}

	public Asn1Oid getExtnID() {
		return extnID;
	}

	/**
	 * The setters only swap the field; the child list built in the constructor, which the sequence
	 * reader fills, still holds the original objects.
	 */
	public void setExtnID(Asn1Oid extnID) {
		this.extnID = extnID;
	}

	public Asn1Octstring getExtnValue() {
		return extnValue;
	}

	public void setExtnValue(Asn1Octstring extnValue) {
		this.extnValue = extnValue;
	}

	public Asn1Extension() {
		this.insertItem(extnID = new Asn1Oid());
		this.insertItem(critical = new Asn1Bool(false));
		this.insertItem(extnValue = new Asn1Octstring());
		// Critical is optional and starts as false, matching its DEFAULT FALSE when it is absent.
		critical.setOpt();
	}

}
