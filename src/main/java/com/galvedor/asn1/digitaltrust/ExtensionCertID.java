/*
 * Exposes an X.509 extension's raw value bytes as text.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.x509.Extension;
import com.galvedor.exceptions.UnsupportException;

public class ExtensionCertID extends Extension {

	public ExtensionCertID() {
		super();
	}

	public ExtensionCertID( Extension e ) throws UnsupportException {
		super( e );
	}

	/**
	 * Decodes the bytes with the platform default charset.
	 */
	public String getString() {
		return new String( this.getExtnValue() );
	}

}
