/*
 * A SEQUENCE OF CMS attributes; the factory override makes each element an Asn1CmsAttribute, whose
 * values are in turn sets of Asn1Any.
 */
package com.galvedor.asn1.base.cms;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SequenceOf;

public class Asn1CmsAttributes extends Asn1SequenceOf
{

	public Asn1CmsAttributes()
	{
		super();
	}

	public Asn1Item createNewInstance()
	{
		return new Asn1CmsAttribute();
	}
}
