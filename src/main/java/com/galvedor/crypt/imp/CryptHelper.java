/*
 * Signs data by hashing it with a digest made by the key's own provider and passing that hash to
 * the key's encrypt. It also converts between the hash codes and signature codes defined in Alg.
 */
package com.galvedor.crypt.imp;

import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.Digest;
import com.galvedor.crypt.si.Key;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

public class CryptHelper {

	/**
	 * The buffer is sized by getDigestSize and filled by doFinal from offset 0, and only the raw
	 * hash goes to encrypt.
	 */
	public static byte[] sign(Key key,int digestAlg,byte[] src) throws Exception{
		Digest hash = key.getCryptInterface().createDigest(digestAlg);
        hash.update(src,0,src.length);
        byte[] data = new byte[hash.getDigestSize()];
        hash.doFinal(data,0);
        return key.encrypt(data);
	}
	
	/**
	 * RSAMD5 maps to MD5 and RSASHA1 to SHA1, and any other code throws. hashAlg2SignAlg below is
	 * its exact inverse.
	 */
	public static int signAlg2HashAlg(int signAlg) throws UnsupportAlgorithmIdentifier{
		switch (signAlg) {
        case Alg.ALG_SIGN_RSAMD5:
            return Alg.ALG_HASH_MD5;
        case Alg.ALG_SIGN_RSASHA1:
            return Alg.ALG_HASH_SHA1;
        default:
            throw new UnsupportAlgorithmIdentifier("不支持的算法 "+signAlg);
        }
	}
	
	public static int hashAlg2SignAlg(int hashAlg) throws UnsupportAlgorithmIdentifier {
		switch (hashAlg) {
        case Alg.ALG_HASH_MD5:
            return Alg.ALG_SIGN_RSAMD5;
        case Alg.ALG_HASH_SHA1:
            return Alg.ALG_SIGN_RSASHA1;
        default:
            throw new UnsupportAlgorithmIdentifier("不支持的算法 "+hashAlg);
        }
	}
}
