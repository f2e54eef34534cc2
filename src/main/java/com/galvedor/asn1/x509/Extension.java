package com.galvedor.asn1.x509;

import com.galvedor.exceptions.UnsupportException;

/**
 * One decoded extension: its OID, the critical flag and the raw bytes of extnValue.
 */
public class Extension {
	private String extnID;
	private boolean critical;
	private byte[] extnValue;

	public Extension() {
	}

	/**
	 * Copies another extension; a null one, an extension the certificate does not hold, is
	 * refused.
	 */
	public Extension(Extension e) throws UnsupportException {
		if (e == null)
			throw new UnsupportException("没有这个扩展");
		extnID = e.extnID;
		critical = e.critical;
		extnValue = e.extnValue;
	}

	public String getExtnID() {
		return extnID;
	}

	public void setExtnID(String extnID) {
		this.extnID = extnID;
	}

	public boolean isCritical() {
		return critical;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	public byte[] getExtnValue() {
		return extnValue;
	}

	public void setExtnValue(byte[] extnValue) {
		this.extnValue = extnValue;
	}
}
