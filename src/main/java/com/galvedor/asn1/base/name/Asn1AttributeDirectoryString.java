/*
 * An attribute that pairs an OID type with a DirectoryString value. It converts between a
 * "type=value" text form and its ASN.1 items, using the name table in DirectoryEntryManager in
 * both directions.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.base.Asn1Attribute;

import java.io.UnsupportedEncodingException;

public class Asn1AttributeDirectoryString extends Asn1Attribute {

	@Override
	protected Asn1Item createNewInstrance() {
		return new Asn1DirectoryString();
	}

	/**
	 * Builds one attribute in three steps. It first selects the string alternative by tag, then
	 * resolves the type name to an OID, and only then stores the value. An unknown type name
	 * throws before the value is set. The cast expects attrValues to be a choice, such as the
	 * Asn1DirectoryString that createNewInstrance returns.
	 */
	public static Asn1AttributeDirectoryString createAttributeDirectoryString(
			int tag, String typeName, String val)
			throws Asn1EncodeContextException, UnsupportedEncodingException {
		Asn1AttributeDirectoryString attr = new Asn1AttributeDirectoryString();
		Asn1Choice attrVal = (Asn1Choice) attr.attrValues;
		Asn1Item si = attrVal.getSelectItem(tag);
		String oid = DirectoryEntryManager.getInstance().getOid(typeName);
		if (oid == null)
			throw new Asn1EncodeContextException("没有定义的类型" + typeName);
		attr.attrType.setOid(oid);
		si.setValue(val);
		return attr;
	}

	/**
	 * Renders the attribute as name, "=", then the selected string's text. If the OID has a table
	 * entry, that entry's name is used; an unknown OID is printed as the OID string itself.
	 */
	public String getContextAsString() throws Asn1DecodeContextException,
			Asn1Exception {
		String oid = attrType.getContextAsString();
		String s = DirectoryEntryManager.getInstance().getName(oid);
		s += "=";
		String context = attrValues.getContextAsString();
		s += context;
		return s;
	}
}
