/*
 * Checked error for values that cannot be encoded or selected, such as a choice tag with no
 * alternative or an invalid time string.
 */
package com.galvedor.asn1;

public class Asn1EncodeContextException extends Asn1Exception {
	private static final long serialVersionUID = 1L;

	public Asn1EncodeContextException() {
		super();
	}

	public Asn1EncodeContextException(String msg) {
		super(msg);
	}

	public Asn1EncodeContextException( Throwable cause) {
		super( cause);
	}

	public Asn1EncodeContextException(String message, Throwable cause) {
		super(message, cause);
	}

}
