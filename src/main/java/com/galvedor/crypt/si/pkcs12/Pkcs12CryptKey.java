/*
 * Holds one private key and its certificate from a PKCS#12 store and uses them for RSA signing,
 * RSA decryption and certificate export. load must run first, either through the two-argument
 * constructor or directly, because signDat and decrypt read _key and getCert reads _cert. With the
 * no-argument constructor and no load, those fields stay null. decrypt uses RSA with PKCS#1
 * padding from the BouncyCastle provider.
 */
package com.galvedor.crypt.si.pkcs12;

import com.galvedor.crypt.si.Alg;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Pkcs12CryptKey {
   
   /**
    * Filled by load from the first key entry found; it is the private key for signing and the RSA
    * key for decryption.
    */
   java.security.Key _key = null;
   java.security.cert.Certificate _cert = null;
   Cipher rsakey = null;
   static boolean bInit = false;

   
   public Pkcs12CryptKey(){}
   
   public Pkcs12CryptKey(InputStream fpd,String key) throws UnrecoverableKeyException, IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException{ 
	   load(fpd,key);
   }
   
   public void load(InputStream fpd , String key) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException{
	   KeyStore kst = java.security.KeyStore.getInstance("PKCS12");
       // The same password unlocks the store here and the key entry below.
       kst.load(fpd, key.toCharArray());
       Enumeration enu = kst.aliases();
       // Aliases are scanned in the store's order and only the first key entry is kept. If no
       // alias is a key entry, _key and _cert keep their earlier values.
       while(enu.hasMoreElements()){
    	  String sAlias = (String)enu.nextElement();
    	  System.out.println("alias=["+sAlias+"]");
          // 得到别名
    	  if (kst.isKeyEntry(sAlias)){ // 判断别名是否是证书项
              _key = kst.getKey(sAlias, key.toCharArray());
              // 证书别名获得key
              _cert = kst.getCertificate(sAlias);
              break;
          }
       }
   }
   
   public byte[] signDat(String Algorithm_OID,byte[] bt) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException{
      String algorithm = null;
      // Only this OID is mapped, to SHA1withRSA. Any other OID is refused.
      if(Algorithm_OID.compareToIgnoreCase(Alg.OID_SHA1WITHRSAENCRYPT)==0){
    	  algorithm = "SHA1withRSA";
      }      
      if(algorithm==null)
    	  throw new NoSuchAlgorithmException("不支持的算法" + Algorithm_OID);
	   // The whole input goes in one update call and is signed with the loaded key. That key must
	   // be a PrivateKey suited to RSA, or the cast or initSign fails.
	   Signature sig = Signature.getInstance(algorithm);
       sig.initSign((PrivateKey)_key);
       sig.update(bt);
       return sig.sign();	   
   }
   
   public byte[] decrypt(byte[] bt) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IllegalStateException, IllegalBlockSizeException, BadPaddingException{
      // Bouncy Castle's provider is registered as "BC" on the first call.
      if (!bInit) {
         Security.addProvider(new BouncyCastleProvider());
         bInit = true;
      }
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
      c.init(Cipher.DECRYPT_MODE, _key);

      return c.doFinal(bt);
   }
   
   public byte[] getCert() throws CertificateEncodingException{
	   return _cert.getEncoded();
   }
}
