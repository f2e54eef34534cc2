/*
 * Adapts a PKCS#12 key store to ICryptInterface: init loads the store into a Pkcs12CryptKey kept
 * in the pkcs12 field, and createDigest turns a hash constant from Alg into a digest object.
 */
package com.galvedor.crypt.si.pkcs12;

import com.galvedor.crypt.CryptException;
import com.galvedor.crypt.digests.MD5Digest;
import com.galvedor.crypt.digests.SHA1Digest;
import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.Digest;
import com.galvedor.crypt.si.ICryptInterface;
import com.galvedor.crypt.si.Key;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public class Pkcs12CryptInterface implements ICryptInterface {
   
   Pkcs12CryptKey pkcs12 = null;

   public void init(InputStream fpd,String key) throws UnrecoverableKeyException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
      pkcs12 = new Pkcs12CryptKey(fpd,key);

   }

@Override
public Key getKey(String identifier) {
	return null;
}

@Override
public Key createUserKey(String identifier) {
	// Refuses every identifier with an unchecked RuntimeException, so callers that create user
	// keys through this interface must be ready for that failure.
	throw new RuntimeException("不支持的接口");
}

@Override
public Digest createDigest(int Algorithm) throws CryptException {
   // Only MD5 and SHA-1 are mapped; any other constant raises UnsupportAlgorithmIdentifier, which
   // callers can catch as a CryptException.
   switch(Algorithm){
   case Alg.ALG_HASH_MD5: return new MD5Digest();
   case Alg.ALG_HASH_SHA1: return new SHA1Digest();
   default:throw new UnsupportAlgorithmIdentifier("不支持的算法 "+Algorithm);
   }
}
}
