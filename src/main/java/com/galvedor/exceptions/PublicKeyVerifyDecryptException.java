/*
 * Another subclass of PublicKeyVerifyException with no state of its own; catching the base type
 * covers it, and each constructor just forwards its arguments.
 */
package com.galvedor.exceptions;

public class PublicKeyVerifyDecryptException extends PublicKeyVerifyException {

   private static final long serialVersionUID = 1L;

   public PublicKeyVerifyDecryptException() {
      super();
   }

   public PublicKeyVerifyDecryptException(String message) {
      super(message);
   }

   public PublicKeyVerifyDecryptException(String message, Throwable cause) {
      super(message, cause);
   }

   public PublicKeyVerifyDecryptException(Throwable cause) {
      super(cause);
   }

}
