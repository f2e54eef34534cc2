/*
 * One RDN: a SET OF DirectoryString attributes. It is built from a single "type=value" string and
 * printed by concatenating the attributes' texts with no separator.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SetOf;

import java.io.UnsupportedEncodingException;

public class Asn1SetRelativeDistinguishedName extends Asn1SetOf
{
	@Override
	public Asn1Item createNewInstance()
	{
		return new Asn1AttributeDirectoryString();
	}

	public String getContextAsString() throws Asn1Exception
	{
		String s = "";
		for(int i = 0; i < getItems().size(); i++)
		{
			Asn1Item item = (Asn1Item)(getItems().get(i));
			String context = item.getContextAsString();
			s += context;
		}
		return s;
	}

	public static Asn1SetRelativeDistinguishedName
			createRelativeDistinguishedName(int tag, String val)
					throws Asn1EncodeContextException,
					UnsupportedEncodingException
	{
		Asn1SetRelativeDistinguishedName dts = new Asn1SetRelativeDistinguishedName();
		// Splits at the first '=' only, so "CN=a=b" gives type "CN" and value "a=b". A part with
		// no '=' throws.
		int find = val.indexOf('=');
		if(find == -1)
			throw new Asn1EncodeContextException("无效的名字字符串 " + val);
		String prefix = val.substring(0, find);
		String val1 = val.substring(find + 1, val.length());
		dts.insertItem(
				Asn1AttributeDirectoryString.createAttributeDirectoryString(
						tag, prefix, val1));
		return dts;
	}
}
