/*
 * Models an ASN.1 sequence of two sets of octet strings, decoded through the inherited readItem
 * and filled from Java lists. The constructor creates both sets and inserts them into the
 * sequence, first list1 and then list2. The setters only fill those already-inserted sets and
 * never replace them.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.Asn1SetOfOctetString;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class Asn1AttributeCertificateDoubleListContent extends Asn1Sequence {

	public Asn1SetOfOctetString list1 = null;
	public Asn1SetOfOctetString list2 = null;

	public void setFirstList(List slist) throws UnsupportedEncodingException {
		list1.setValues(slist);
	}

	public void setSecondList(List slist) throws UnsupportedEncodingException {
		list2.setValues(slist);
	}

	public void setValues(List slist1, List slist2) throws UnsupportedEncodingException {
		setFirstList(slist1);
		setSecondList(slist2);
	}

	public Asn1AttributeCertificateDoubleListContent() {
		// Each field is assigned inside insertItem's argument, so the field and the element placed
		// in the sequence are the same object.
		insertItem(list1 = new Asn1SetOfOctetString());
		insertItem(list2 = new Asn1SetOfOctetString());
	}
	/**
	 * Produces text like list1:<first>list2:<second>, with no separator between the first set's
	 * text and the second label.
	 */
	public String getContextAsString() throws Asn1Exception{
		StringBuffer buf = new StringBuffer();
		buf.append("list1:");
		buf.append(list1.getContextAsString());
		buf.append("list2:");
		buf.append(list2.getContextAsString());
		return buf.toString();
	}

}
