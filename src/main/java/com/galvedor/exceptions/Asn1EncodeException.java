/*
 * Defines a subclass of Asn1Exception that adds no fields or behaviour; each of its four
 * constructors passes its message, cause or both unchanged to the superclass.
 */
package com.galvedor.exceptions;

import com.galvedor.asn1.Asn1Exception;

public class Asn1EncodeException extends Asn1Exception {

   private static final long serialVersionUID = -1688580380967409580L;

   public Asn1EncodeException() {
      super();
   }

   public Asn1EncodeException(String message) {
      super(message);
   }

   public Asn1EncodeException(Throwable cause) {
      super(cause);
   }

   public Asn1EncodeException(String message, Throwable cause) {
      super(message, cause);
   }

}
