/*
 * Subclass of PublicKeyVerifyException that adds nothing; test_Domain catches it before its
 * general Exception clause, and its constructors forward message and cause unchanged.
 */
package com.galvedor.exceptions;

public class PublicKeyVerifyWrongSourceException extends PublicKeyVerifyException {

   private static final long serialVersionUID = 1L;

   public PublicKeyVerifyWrongSourceException() {
      super();
   }

   public PublicKeyVerifyWrongSourceException(String message) {
      super(message);
   }

   public PublicKeyVerifyWrongSourceException(String message, Throwable cause) {
      super(message, cause);
   }

   public PublicKeyVerifyWrongSourceException(Throwable cause) {
      super(cause);
   }

}
