/*
 * Top-level attribute certificate: a SEQUENCE of the certificate info, the signature algorithm
 * identifier and the signature BIT STRING, in that order. The no-argument constructor turns on
 * encodeData for the info so that a read keeps the info's exact bytes. The other constructor wraps
 * a caller's info and leaves its encodeData unchanged.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.x509.Asn1AlgorithmIdentifier;

public class Asn1AttributeCertificate extends Asn1Sequence {
	Asn1AttributeCertificateInfo acinfo=null;
	Asn1AlgorithmIdentifier signatureAlgorithm=null;
	Asn1BitString signatureValue=null;

	public Asn1AttributeCertificateInfo getInfo(){
		return acinfo;
	}

    public void setAlgorithmIdentifier( String oid) throws Asn1EncodeContextException{
    // Sets the algorithm OID and marks its parameters as NULL.
    signatureAlgorithm.algorithm.setOid(oid);
    signatureAlgorithm.parameters.toNull();
  }
	
  /**
   * 根据tbcertificate计算的签名值
   * @param val byte[]
   */
  public void setSignature(byte [] val){
    // The signature bytes are computed elsewhere over the info and are only stored here.
    signatureValue.setBitValue(val);
  }
	
  //增加一个传递AC的结构
  public Asn1AttributeCertificate(Asn1AttributeCertificateInfo info){
	  // acinfo and the inserted child are the same object, so changes made through getInfo appear
	  // in the encoding.
	  acinfo = info;
	  insertItem(info);
	  insertItem(signatureAlgorithm = new Asn1AlgorithmIdentifier());
	  insertItem(signatureValue = new Asn1BitString());
  }

  public Asn1AttributeCertificate() throws  Asn1EncodeContextException{
    insertItem(acinfo=new Asn1AttributeCertificateInfo());
    insertItem(signatureAlgorithm=new Asn1AlgorithmIdentifier());
    insertItem(signatureValue=new Asn1BitString());
    // Lets a later read keep the info's raw bytes in its encodeByteArray.
    acinfo.setEncodeData(1);
  }
	
  public Asn1AttributeCertificateInfo getAcinfo() {
	return acinfo;
  }

  public Asn1AlgorithmIdentifier getSignatureAlgorithm() {
	return signatureAlgorithm;
  }

  public Asn1BitString getSignatureValue() {
	return signatureValue;
  }  
  
}
