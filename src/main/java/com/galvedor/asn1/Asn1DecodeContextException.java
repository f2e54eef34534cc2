/*
 * Checked error for item content that is missing where it is required or cannot be read as the
 * requested value, such as an int or boolean.
 */
package com.galvedor.asn1;

public class Asn1DecodeContextException extends Asn1Exception {
	private static final long serialVersionUID = 1L;
	public Asn1DecodeContextException() {
		super();
	}

	public Asn1DecodeContextException(String msg) {
		super(msg);
	}

	public Asn1DecodeContextException(String message, Throwable cause) {
		super(message, cause);
	}

	public Asn1DecodeContextException( Throwable cause) {
		super( cause);
	}

}
