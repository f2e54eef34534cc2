package com.galvedor.asn1;

import com.galvedor.utl.KOid;

public class Asn1Oid extends Asn1Item {
	public Asn1Oid() {
		super(Asn1Object.TYPE_OBJECT_IDENTIFIER);
	}

	public void setOid(String string) throws Asn1EncodeContextException {
		this.setValue(KOid.changedString2ByteArray(string));
		value = null;
	}

	private String value = null;

	/**
	 * The decoded text is cached on the first call; setOid clears the cache.
	 */
	public String getContextAsString() throws Asn1DecodeContextException {
		if (value == null) {
			this.value = KOid.changedByte2String(this.getContent());
			return value;
		} else return value;
	}

}
