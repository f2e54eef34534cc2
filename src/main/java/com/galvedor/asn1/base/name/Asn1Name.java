/*
 * A Name CHOICE with a single RDNSequence alternative, which every constructor creates through
 * init. The constructors either fill it from a "type=value,..." string or decode it from a stream.
 * Each setter, and getContextAsString, goes through getRdnSequence, which selects that alternative
 * before using it.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Name ::= CHOICE { RDNSequence }
 * RDNSequence ::= SEQUENCE OF RelativeDistinguishedName
 * RelativeDistinguishedName ::= SET SIZE (1..MAX) OF AttributeTypeAndValue
 * AttributeTypeAndValue ::= SEQUENCE { type AttributeType value AttributeValue
 * }
 * 
 * AttributeType ::= OBJECT IDENTIFIER AttributeValue ::= ANY -- DEFINED BY
 * AttributeType
 */
public class Asn1Name extends Asn1Choice {
	protected void init() {
		insertItem(new Asn1RDNSequence());
	}

	public Asn1Name() {
		init();
	}

	public void setAsn1NameUtf8(String name)
			throws Asn1EncodeContextException, UnsupportedEncodingException {
		Asn1RDNSequence rdn = getRdnSequence();
		rdn.setAsn1NameUtf8(name);
	}

	/**
	 * Takes the first and only item and marks it selected via its tag, so a name built by the
	 * setters encodes the RDN sequence alternative.
	 */
	protected Asn1RDNSequence getRdnSequence()
			throws Asn1EncodeContextException {
		Asn1RDNSequence rdn = (Asn1RDNSequence) getItems().get(0);
		getSelectItem(rdn.getTag());
		return rdn;
	}

	public void setAsn1NameBmp8(String name) throws Exception {
		Asn1RDNSequence rdn = getRdnSequence();
		rdn.setAsn1NameBmp8(name);

	}
	/**
	 * ,分割 name,tag  tag=12表示utf8 tag=30表示bmp
	 * @param name
	 * @throws Exception
	 */


	public void setAsn1Name(String name, int tag) throws Exception {
		Asn1RDNSequence rdn = getRdnSequence();
		rdn.setAsn1Name(name,tag);
	}

	public Asn1Name(String name) throws Exception {
		init();
		setAsn1NameUtf8(name);
	}

	public Asn1Name(String name,int tag) throws Exception {
		init();
		setAsn1Name(name, tag);
	}

	/**
	 * init must run first so that readItem has the RDNSequence alternative to decode into.
	 */
	public Asn1Name(InputStream input) throws Exception {
		init();
		readItem(input);
	}

	public String getContextAsString() throws Asn1Exception {
		Asn1RDNSequence rdn = getRdnSequence();
		return rdn.getContextAsString();
	}

	/**
	 * Any failure yields an empty string instead of an exception, so a name that cannot be
	 * rendered prints as nothing.
	 */
	public String toString() {
		try {
			return getContextAsString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
