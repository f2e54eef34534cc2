/*
 * Universal-class ASN.1 tag numbers 0 to 30 that items are constructed with, plus the tag and
 * item-length accessors that Asn1AbstractItem implements.
 */
package com.galvedor.asn1;

public interface Asn1Object {
	public static final int TYPE_RESERVED = 0x00;
	public static final int TYPE_BOOLEAN = 0x01;
	public static final int TYPE_INTEGER = 0x02;
	public static final int TYPE_BITSTRING = 0x03;
	public static final int TYPE_OCTETSTRING = 0x04;
	public static final int TYPE_NULL = 0x05;
	public static final int TYPE_OBJECT_IDENTIFIER = 0x06;
	public static final int TYPE_OBJECT_DESCRIPTOR = 0x07;
	public static final int TYPE_EXTERNAL = 0x08;
	public static final int TYPE_REAL = 0x09;
	public static final int TYPE_ENUMERATED = 0x0a;
	public static final int TYPE_EMBEDDED_PDV = 0x0b;
	public static final int TYPE_STRING_UTF8 = 0x0c;
	public static final int TYPE_13 = 0x0d;
	public static final int TYPE_14 = 0x0e;
	public static final int TYPE_15 = 0x0f;
	/**
	 * These are tag numbers only, without the constructed bit 0x20, and Asn1Item.write emits
	 * getTag unchanged, cast to one byte.
	 */
	public static final int TYPE_SEQUENCE = 0x10;
	public static final int TYPE_SET = 0x11;
	public static final int TYPE_STRING_NUMERIC = 0x12;
	public static final int TYPE_STRING_PRINTABLE = 0x13;
	public static final int TYPE_STRING_T61 = 0x14;
	public static final int TYPE_STRING_VIDEOTEX = 0x15;
	public static final int TYPE_STRING_IA5 = 0x16;
	public static final int TYPE_TIME_UTC = 0x17;
	public static final int TYPE_TIME_GENERALIZED = 0x18;
	public static final int TYPE_STRING_GRAPHIC = 0x19;
	public static final int TYPE_STRING_ISO646 = 0x1a;
	public static final int TYPE_STRING_GENERAL = 0x1b;
	public static final int TYPE_STRING_UNIVERSAL = 0x1c;
	public static final int TYPE_29 = 0x1d;
	public static final int TYPE_STRING_BMP = 0x1e;

	/**
	 * Asn1AbstractItem starts at -1, meaning no tag, and returns 0 from getItemLength.
	 */
	public int getTag();
	public int getItemLength();
	
}
