/*
 * A SEQUENCE OF relative distinguished names. It builds itself from a comma-separated "type=value"
 * string and prints back in the same left-to-right order.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Object;
import com.galvedor.asn1.Asn1SequenceOf;

import java.io.UnsupportedEncodingException;

public class Asn1RDNSequence extends Asn1SequenceOf
{
	public Asn1Item createNewInstance()
	{
		return new Asn1SetRelativeDistinguishedName();
	}

	public void setAsn1Name(String name, int tag)
			throws Asn1EncodeContextException, UnsupportedEncodingException
	{
		// The split on "," is literal, with no trimming or escaping. So " O=b" keeps its leading
		// space in the type name, and a value that contains a comma is cut in two.
		String[] nameParts = name.split(",");
		// 需要倒序排列
		for(int i = nameParts.length; i > 0; i--)
		{
			insertItem(Asn1SetRelativeDistinguishedName
					.createRelativeDistinguishedName(tag, nameParts[i - 1]));
		}
	}

	public void setAsn1NameUtf8(String name) throws Asn1EncodeContextException,
			UnsupportedEncodingException
	{
		setAsn1Name(name, Asn1Object.TYPE_STRING_UTF8);
	}

	public void setAsn1NameBmp8(String name) throws Asn1EncodeContextException,
			UnsupportedEncodingException
	{
		setAsn1Name(name, Asn1Object.TYPE_STRING_BMP);
	}

    public String getContextAsString() throws Asn1Exception
    {
        String s = "";
        int size = getItems().size();
        for(int i=size-1;i>=0;i--)
        {
            Asn1Item item = (Asn1Item)(getItems().get(i));
            s += item.getContextAsString();
            if(i>0)
            s+=",";
        }
        return s;
    }

}
