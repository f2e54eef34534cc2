/*
 * Checked exception for malformed ciphertext, declared by BlockCipherPadding.padCount.
 */
package com.galvedor.crypt;

public class InvalidCipherTextException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidCipherTextException(String arg0) {
		super(arg0);
	}

	public InvalidCipherTextException() {
		super();
	}

}
