/*
 * IA5String item whose content is read back with the platform default charset.
 */
package com.galvedor.asn1;

public class Asn1IA5String extends Asn1Item {
	public Asn1IA5String() {
		super(Asn1Object.TYPE_STRING_IA5);
	}

    public String getContextAsString() throws Asn1DecodeContextException {
            return new String(getContent());
    }
}
