/*
 * A CryptException subtype that createDigest in Pkcs12CryptInterface throws for any hash constant
 * other than MD5 or SHA-1; constructors only forward message and cause.
 */
package com.galvedor.exceptions;

import com.galvedor.crypt.CryptException;

public class UnsupportAlgorithmIdentifier extends CryptException {

   private static final long serialVersionUID = 1L;

   public UnsupportAlgorithmIdentifier() {
      super();
   }

   public UnsupportAlgorithmIdentifier(String message) {
      super(message);
   }

   public UnsupportAlgorithmIdentifier(String message, Throwable cause) {
      super(message, cause);
   }

   public UnsupportAlgorithmIdentifier(Throwable cause) {
      super(cause);
   }

}
