/*
 * A GeneralName CHOICE of nine alternatives, each given a context-specific tag byte after it is
 * inserted. setName fills the directoryName alternative from a comma-separated name string.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Any;
import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1IA5String;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.Asn1Oid;

import java.io.UnsupportedEncodingException;

public class Asn1GeneralName extends Asn1Choice {
	Asn1OtherName otherName = null;
	Asn1IA5String rfc822Name = null;
	Asn1IA5String dNSName = null;
	Asn1Any x400Address = null;
	Asn1ExplicitName directoryName = null;
	Asn1EDIPartyName ediPartyName = null;
	Asn1IA5String uniformResourceIdentifier = null;
	Asn1Octstring iPAddress = null;
	Asn1Oid registeredID = null;

	/**
	 * Selects the directoryName alternative by its tag, then fills its inner Asn1Name with UTF-8
	 * components. It expects directoryName.item to already hold an Asn1Name.
	 */
	public void setName(String value) throws Asn1EncodeContextException,
			UnsupportedEncodingException {
		Asn1Name name = (Asn1Name) directoryName.item;
		getSelectItem(directoryName.getTag());
		name.setAsn1NameUtf8(value);
	}

	public Asn1GeneralName() {
		insertItem(otherName = new Asn1OtherName());
		insertItem(rfc822Name = new Asn1IA5String());
		insertItem(dNSName = new Asn1IA5String());
		insertItem(x400Address = new Asn1Any());
		insertItem(directoryName = new Asn1ExplicitName());
		insertItem(ediPartyName = new Asn1EDIPartyName());
		insertItem(uniformResourceIdentifier = new Asn1IA5String());
		insertItem(iPAddress = new Asn1Octstring());
		insertItem(registeredID = new Asn1Oid());

		// The tag bytes follow BER: 0x80 marks the context class and 0x20 a constructed form. So
		// 0xA4 is [4] constructed, wrapping the explicit Name, while 0x81 is [1] primitive and
		// holds the IA5 text directly.
		otherName.setTag(0xA0);
		rfc822Name.setTag(0x81);
		dNSName.setTag(0x82);
		x400Address.setTag(0xA3);
		directoryName.setTag(0xA4);
		ediPartyName.setTag(0xA5);
		uniformResourceIdentifier.setTag(0x86);
		iPAddress.setTag(0x87);
		registeredID.setTag(0x88);
	}
}
