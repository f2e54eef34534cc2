/*
 * Turns a decoded Asn1ACAttribute into a plain OID string and a Vector of its decoded values, for
 * AttributeCertificate to store by OID.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1DecodeContextException;

import java.util.Vector;

public class Attribute {

	public String oid;
	public Vector values;

	public Attribute(Asn1ACAttribute attr) throws Asn1DecodeContextException {
	
		oid = attr.attrType.getContextAsString();
		// Only a set of attribute values is accepted; any other decoded value type stops
		// construction with a RuntimeException.
		if (attr.attrValues instanceof Asn1SetOfAttributeValue) {
			Asn1SetOfAttributeValue o = (Asn1SetOfAttributeValue) attr.attrValues;
			values = o.getItems();
		} else {
			throw new RuntimeException("错误的数据匹配");
		}
	}

}
