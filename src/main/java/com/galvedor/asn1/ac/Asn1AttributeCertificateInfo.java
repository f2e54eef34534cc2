/*
 * Attribute certificate info SEQUENCE whose nine fields are inserted in encoding order: version,
 * holder, issuer, signature algorithm, serial, validity, attributes, issuerUniqueID and
 * extensions. Only the last two are marked optional. The setters reach into nested items, such as
 * the holder's IssuerSerial, the issuer's v2Form and the validity times, so callers fill the
 * structure without walking it. Asn1Sequence.write throws for a non-optional sequence child that
 * has nothing to write, so an unset holder, for example, makes encoding fail.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.Asn1Extension;
import com.galvedor.asn1.base.Asn1Extensions;
import com.galvedor.asn1.x509.Asn1AlgorithmIdentifier;

import java.util.Calendar;

public class Asn1AttributeCertificateInfo extends Asn1Sequence {
  Asn1Int version=null;
  Asn1Holder holder=null;
  Asn1AttCertIssuer issuer=null;
  Asn1AlgorithmIdentifier signature=null;
  Asn1Int serialNumber=null;
  Asn1AttCertValidityPeriod attrCertValidityPeriod=null;
  Asn1ACAttributes attributes=null;
  Asn1BitString issuerUniqueID=null;
  Asn1Extensions extensions=null;
  
  public  Asn1AttCertValidityPeriod getAttrCertValidityPeriod(){
	return attrCertValidityPeriod;
  }

  public  Asn1ACAttributes getAttributes(){
	return attributes;
  }

  public  Asn1Extensions getExtensions(){
	return extensions;
  }

  public  Asn1Holder getHolder(){
	return holder;
  }

  public  Asn1AttCertIssuer getIssuer(){
	return issuer;
  }

  public  Asn1BitString getIssuerUniqueID(){
	return issuerUniqueID;
  }


  public  Asn1Int getSerialNumber(){
	return serialNumber;
  }

  public  Asn1AlgorithmIdentifier getSignature(){
	return signature;
  }

  public  Asn1Int getVersion(){
	return version;
  }

  public Asn1AttributeCertificateInfo() throws Asn1EncodeContextException  {
    insertItem(version=new Asn1Int());
    insertItem(holder=new Asn1Holder());
    insertItem(issuer=new Asn1AttCertIssuer());
    insertItem(signature=new Asn1AlgorithmIdentifier());
    insertItem(serialNumber=new Asn1Int());
    insertItem(attrCertValidityPeriod=new Asn1AttCertValidityPeriod());
    insertItem(attributes=new Asn1ACAttributes());
    insertItem(issuerUniqueID=new Asn1BitString());
    insertItem(extensions=new Asn1Extensions());
    // Only these two fields are skipped when empty; the other seven are required.
    issuerUniqueID.setOpt();
    extensions.setOpt();
  }
  public void setVersion(int version) throws Exception{
    // Passes the int value to Asn1Int's two-argument setValue.
    this.version.setValue(version,1);
  }
	
  public void setHolderIssuerName(String val) throws Exception{
    // Sets the issuer names inside the holder's baseCertificateID.
    holder.getIssuer().setIssuerName(val);
  }

  public void setHolderSerial(String hexVal) throws Exception{
    holder.getIssuer().setSerial(hexVal);
  }

  public void setHolderEntiryName(String val) throws Exception {
	  holder.setEntiryName(val);	
  }
	
  
  public void setCertIssuerName(String val) throws Exception{
  // Issuer names always go into the v2Form branch of the issuer choice.
  issuer.getV2Form().setIssuerName(val);
}
  public void setAlgorithmIdentifier( String oid) throws Asn1EncodeContextException{
  // Sets the algorithm OID and marks its parameters as NULL.
  signature.algorithm.setOid(oid);
  signature.parameters.toNull();
}
  
  public void setSerial(String hexSerial) throws Exception{
// The serial is given as a hex string and parsed by Asn1Int.
serialNumber.setHexStringValue(hexSerial);
}

  public void setSerial(byte[] serial) throws Exception{
serialNumber.setValue(serial);
}  

  public void  setNotbefore(Calendar tem) throws Exception{
  // The Calendar and String overloads pass straight to the Generalized time item's setTime.
  attrCertValidityPeriod.notBeforeTime.setTime(tem);
}
  public void setNotbefore(String tem) throws Exception{
attrCertValidityPeriod.notBeforeTime.setTime(tem);
}
  public void  setNotafter(Calendar tem) throws Exception{
attrCertValidityPeriod.notAfterTime.setTime(tem);
}
  public void setNotafter(String tem) throws Exception{
attrCertValidityPeriod.notAfterTime.setTime(tem);
}
  public void addExtension(Asn1Extension ext)
{
	// Extensions are appended in call order, which is the order they encode in.
	extensions.insertItem(ext);
}
  
//给AttributeCertificateInfo增加一个Asn1ACAttribute
  public void addAsn1ACAttribute(Asn1ACAttribute attr)
{
	// Attributes are appended in call order to the SEQUENCE OF attributes.
	attributes.insertItem(attr);
}
}
