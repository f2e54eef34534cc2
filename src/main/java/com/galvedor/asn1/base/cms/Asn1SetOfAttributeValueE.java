package com.galvedor.asn1.base.cms;

import com.galvedor.asn1.Asn1Any;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SetOf;

/**
 * <pre>
 * SET OF AttributeValue 
 * AttributeValue ::= ANY DEFINED BY AttributeType
 * </pre>
 */
public class Asn1SetOfAttributeValueE extends Asn1SetOf
{

	public Asn1SetOfAttributeValueE()
	{
		super();
	}

	/**
	 * Each member stays as Asn1Any because its real type depends on the attribute type.
	 */
	@Override
	public Asn1Item createNewInstance()
	{
		return new Asn1Any();
	}

}
