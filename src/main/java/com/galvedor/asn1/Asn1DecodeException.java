/*
 * Checked error for a malformed encoded stream, thrown by readLength when a length field declares
 * more than 4 bytes.
 */
package com.galvedor.asn1;

public class Asn1DecodeException extends Asn1Exception {
	private static final long serialVersionUID = 1L;

	public Asn1DecodeException() {
		super();
	}

	public Asn1DecodeException(String msg) {
		super( msg);
	}


	public Asn1DecodeException(String message, Throwable cause) {
		super(message, cause);
	}

	public Asn1DecodeException( Throwable cause) {
		super( cause);
	}
}
