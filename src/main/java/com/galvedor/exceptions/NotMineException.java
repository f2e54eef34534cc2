/*
 * Defines a subclass of CryptException with no added state; its four constructors forward message
 * and cause unchanged to the matching CryptException constructor.
 */
package com.galvedor.exceptions;

import com.galvedor.crypt.CryptException;

public class NotMineException extends CryptException {

   private static final long serialVersionUID = 1L;

   public NotMineException() {
      super();
   }

   public NotMineException(String message) {
      super(message);
   }

   public NotMineException(String message, Throwable cause) {
      super(message, cause);
   }

   public NotMineException(Throwable cause) {
      super(cause);
   }

}
