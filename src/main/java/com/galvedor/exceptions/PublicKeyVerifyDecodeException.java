/*
 * Defines a subclass of PublicKeyVerifyException, so a handler that catches that base type also
 * catches this one; the constructors only forward message and cause.
 */
package com.galvedor.exceptions;

public class PublicKeyVerifyDecodeException extends PublicKeyVerifyException {

   private static final long serialVersionUID = 1L;

   public PublicKeyVerifyDecodeException() {
      super();
   }

   public PublicKeyVerifyDecodeException(String message) {
      super(message);
   }

   public PublicKeyVerifyDecodeException(String message, Throwable cause) {
      super(message, cause);
   }

   public PublicKeyVerifyDecodeException(Throwable cause) {
      super(cause);
   }

}
