/*
 * Checked root of Asn1DecodeException, Asn1DecodeContextException and Asn1EncodeContextException,
 * so catching it covers all three.
 */
package com.galvedor.asn1;

public class Asn1Exception extends Exception {

	public Asn1Exception() {
		super();
	}

	public Asn1Exception(String msg) {
		super(msg);
	}

	public Asn1Exception(Throwable cause) {
		super(cause);
	}

	public Asn1Exception(String message, Throwable cause) {
		super(message, cause);
	}

	private static final long serialVersionUID = 591500654128849065L;

}
