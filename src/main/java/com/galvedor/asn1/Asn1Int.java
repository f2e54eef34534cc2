/*
 * INTEGER item; setValue(BigInteger) stores the two's-complement bytes from toByteArray, so 128
 * becomes 00 80.
 */
package com.galvedor.asn1;

import java.math.BigInteger;

public class Asn1Int extends Asn1Item {
	public Asn1Int() {
		super(Asn1Object.TYPE_INTEGER);
	}

	public String getContextAsString() throws Asn1DecodeContextException {
			return getContextAsBinaryString();
	}
    public void setValue(BigInteger big){
        byte[] val = big.toByteArray();
        setValue(val);
    }
}
