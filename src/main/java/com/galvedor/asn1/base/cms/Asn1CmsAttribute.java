/*
 * A CMS attribute whose value part is created by the overridden factory as a set whose elements
 * are Asn1Any values.
 */
package com.galvedor.asn1.base.cms;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.base.Asn1Attribute;

public class Asn1CmsAttribute extends Asn1Attribute {


	protected Asn1Item createNewInstrance() {
		return new Asn1SetOfAttributeValueE();
	}

}
