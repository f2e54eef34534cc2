/*
 * BIT STRING item: setBitValue puts byte n, 0 by default, before the bits, the place where BIT
 * STRING content counts unused bits, and getContextAsString returns the whole content in
 * binary-string form.
 */
package com.galvedor.asn1;

import com.galvedor.utl.XCh;

public class Asn1BitString extends Asn1Item {
	public Asn1BitString() {
		super(Asn1Object.TYPE_BITSTRING);
	}

	public String getContextAsString() throws Asn1DecodeContextException {
		return getContextAsBinaryString();
	}

	public void setBitValue(byte[] value,byte n) {
		byte[] buffer=new byte[value.length+1];
		buffer[0]=n;
		System.arraycopy(value, 0, buffer, 1, value.length);
		setValue(buffer);
	}
	
	public void setBitValue(byte[] value) {
	   setBitValue(value,(byte)0);
	}
	public void setBitHexString(String string) throws InvalidValueException {
		this.setBitValue(XCh.HexString2ByteArray(string));
	}


}
