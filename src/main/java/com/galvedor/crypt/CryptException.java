/*
 * Checked exception for cipher failures, such as the padding check in Wraper, with the usual
 * message and cause constructors.
 */
package com.galvedor.crypt;

public class CryptException extends Exception {

	private static final long serialVersionUID = 1L;

	public CryptException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

	public CryptException(Throwable arg0) {
		super(arg0);
	}

	public CryptException(String arg0) {
		super(arg0);
	}

	public CryptException() {
		super();
	}

}
