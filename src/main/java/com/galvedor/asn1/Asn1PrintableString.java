/*
 * PrintableString item relying on Asn1Item for storage and encoding.
 */
package com.galvedor.asn1;

public class Asn1PrintableString extends Asn1Item {
	public Asn1PrintableString() {
		super(Asn1Object.TYPE_STRING_PRINTABLE);
	}
}
