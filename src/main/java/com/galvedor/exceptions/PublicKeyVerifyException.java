/*
 * Base type of the Decode, Decrypt and WrongSource PublicKeyVerify exceptions and itself a
 * CryptException, so one catch of this type covers all of them; constructors only forward
 * arguments.
 */
package com.galvedor.exceptions;

import com.galvedor.crypt.CryptException;

public class PublicKeyVerifyException extends CryptException {

   private static final long serialVersionUID = 1L;

   public PublicKeyVerifyException() {
      super();
   }

   public PublicKeyVerifyException(String message) {
      super(message);
   }

   public PublicKeyVerifyException(String message, Throwable cause) {
      super(message, cause);
   }

   public PublicKeyVerifyException(Throwable cause) {
      super(cause);
   }

}
