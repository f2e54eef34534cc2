/*
 * Provider contract that looks up or creates keys per owner and builds digests from Alg hash
 * codes.
 */
package com.galvedor.crypt.si;

import com.galvedor.crypt.CryptException;

public interface ICryptInterface {
	public Key getKey(String owner) throws CryptException;

	public Key createUserKey(String owner) throws CryptException;

	public Digest createDigest(int algorithm) throws CryptException;
}
