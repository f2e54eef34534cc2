/*
 * ObjectDigestInfo SEQUENCE of an ENUMERATED object type, an OID, a digest algorithm and a digest
 * BIT STRING, in that order.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1Enum;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.x509.Asn1AlgorithmIdentifier;

public class Asn1ObjectDigestInfo extends Asn1Sequence {
  Asn1Enum digestedObjectType=null;
  Asn1Oid otherObjectTypeID=null;
  Asn1AlgorithmIdentifier  digestAlgorithm=null;
  Asn1BitString objectDigest=null;

  public Asn1ObjectDigestInfo() {
    insertItem(digestedObjectType=new Asn1Enum());
    insertItem(otherObjectTypeID=new Asn1Oid());
    insertItem(digestAlgorithm=new Asn1AlgorithmIdentifier());
    insertItem(objectDigest=new Asn1BitString());
    // Only the OID is optional; the other three must be set before encoding.
    otherObjectTypeID.setOpt();
  }
}
