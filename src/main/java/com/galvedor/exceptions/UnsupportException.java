package com.galvedor.exceptions;

import com.galvedor.crypt.CryptException;

/**
 * Raised for content this version does not handle, such as an absent extension or an attribute
 * with other than one value.
 */
public class UnsupportException extends CryptException {

   private static final long serialVersionUID = 1L;

   public UnsupportException(String message) {
      super(message);
   }

}
