/*
 * Validity SEQUENCE of two GeneralizedTime items, notBeforeTime and then notAfterTime, set by
 * Asn1AttributeCertificateInfo through these package-level fields.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Generalized;
import com.galvedor.asn1.Asn1Sequence;

public class Asn1AttCertValidityPeriod extends Asn1Sequence{
   Asn1Generalized notBeforeTime=null;
   Asn1Generalized notAfterTime=null;

   public Asn1AttCertValidityPeriod() {
     insertItem(notBeforeTime=new Asn1Generalized());
     insertItem(notAfterTime=new Asn1Generalized());

   }
}
