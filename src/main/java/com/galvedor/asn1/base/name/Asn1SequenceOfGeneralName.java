/*
 * A SEQUENCE OF GeneralName that can be filled with a directory name through setName, and that
 * prints its elements joined by ";".
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SequenceOf;
import com.galvedor.exceptions.Asn1EncodeException;

import java.io.UnsupportedEncodingException;

public class Asn1SequenceOfGeneralName extends Asn1SequenceOf {
	public Asn1Item createNewInstance()
	{
		return new Asn1GeneralName();
	}

	/**
	 * Only the first element is set. An empty sequence first gets one new GeneralName, and a first
	 * element of any other type throws.
	 */
	public void setName(String value) throws Asn1EncodeContextException,
			UnsupportedEncodingException, Asn1EncodeException {
		if (children() == 0) {
            Asn1GeneralName name = new Asn1GeneralName();
            insertItem(name);
        }

		Asn1Item item = (Asn1Item) getItems().get(0);
		if (item instanceof Asn1GeneralName) {
			Asn1GeneralName name = (Asn1GeneralName) item;
			name.setName(value);
		} else {
			throw new Asn1EncodeException("not instance of Asn1GeneralName "
					+ item.getClass().getName());
		}
	}
    
	/**
	 * Returns the exception's text instead of throwing.
	 */
	public String toString()
	{
		try {
			return getContextAsString();
		} catch (Exception e) {
			return e.toString();
		}
	}

	@Override
	public String getContextAsString() throws Asn1Exception {
		String s = "";
		for (int i = 0; i < getItems().size(); i++) {
			// The separator depends on the text built so far, so an element that renders as empty
			// adds no ";". For example, items rendering "", "x" and "y" give "x;y".
			if (s.length() > 0)
				s += ";";
			s += ((Asn1Item) getItems().get(i)).getContextAsString();
		}

		return s;
	}

}
