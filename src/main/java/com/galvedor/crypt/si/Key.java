/*
 * Key contract offering encrypt, decrypt and close, and linking back to its provider.
 */
package com.galvedor.crypt.si;

public interface Key {
	public byte[] encrypt(byte[] src);

	public byte[] decrypt(byte[] src);

	public void close();

	public ICryptInterface getCryptInterface();

	public byte[] getKeyContent(int type);
}
