/*
 * A SEQUENCE of two DirectoryString choices, name assigner then party name, in that encoding
 * order. The fields keep direct references to both parts.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Sequence;

public class Asn1EDIPartyName extends Asn1Sequence {

	Asn1DirectoryString nameAssigner = null;
	Asn1DirectoryString partyName = null;
	public Asn1EDIPartyName()
	{
		insertItem(nameAssigner = new Asn1DirectoryString());
		insertItem(partyName = new Asn1DirectoryString());

	}
}
