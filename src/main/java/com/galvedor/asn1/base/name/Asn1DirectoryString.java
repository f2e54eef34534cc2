/*
 * A CHOICE among six string types for directory attribute values. Callers pick an alternative by
 * its tag, so a tag that matches none of these six cannot be selected.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1BmpString;
import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1IA5String;
import com.galvedor.asn1.Asn1PrintableString;
import com.galvedor.asn1.Asn1T61String;
import com.galvedor.asn1.Asn1Universal;
import com.galvedor.asn1.Asn1Utf8;

public class Asn1DirectoryString extends Asn1Choice {

	public Asn1DirectoryString()
	{
		insertItem(new Asn1T61String());
		insertItem(new Asn1PrintableString());
		insertItem(new Asn1Universal());
		insertItem(new Asn1Utf8());
		insertItem(new Asn1BmpString());
		insertItem(new Asn1IA5String());		
	}
}
