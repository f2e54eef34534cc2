package com.galvedor.crypt;

public interface IWraper {
	public void init(boolean encrypt, byte[] keys);

	public int getKeyLength();

	/**
	 * Encrypts or decrypts the data with PKCS7 padding.
	 * 
	 * @param ins
	 * @return
	 * @throws CryptException
	 * @throws IllegalStateException
	 */
	public byte[] process(byte[] ins) throws IllegalStateException,
			DataLengthException, CryptException;
}
