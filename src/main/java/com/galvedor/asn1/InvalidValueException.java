package com.galvedor.asn1;

/**
 * Raised when text given for a value, such as hex, cannot be turned into content bytes.
 */
public class InvalidValueException extends Asn1Exception {
	private static final long serialVersionUID = 1L;

	public InvalidValueException(String msg) {
		super(msg);
	}

}
