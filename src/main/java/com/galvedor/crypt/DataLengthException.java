/*
 * Checked exception for input whose length does not fit the cipher's block size, such as
 * ciphertext not a multiple of it.
 */
package com.galvedor.crypt;

public class DataLengthException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataLengthException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

	public DataLengthException(Throwable arg0) {
		super(arg0);
	}

	public DataLengthException(String arg0) {
		super(arg0);
	}

	public DataLengthException() {
		super();
	}

}
