package com.galvedor.exceptions;

import com.galvedor.crypt.CryptException;

/**
 * Raised when an object is used before its initialising call, such as RSA before beginVerify.
 */
public class UnInitializeException extends CryptException {

   private static final long serialVersionUID = 1L;

   public UnInitializeException(String message) {
      super(message);
   }

}
