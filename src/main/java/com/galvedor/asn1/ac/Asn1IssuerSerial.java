/*
 * IssuerSerial SEQUENCE of issuer names, a serial INTEGER and an optional issuer UID BIT STRING.
 * The setters fill in the names and a hex serial. toString returns getContextAsString's text, or
 * the exception's text if that call throws.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;

public class Asn1IssuerSerial extends Asn1Sequence {
  Asn1SequenceOfGeneralName issuer=null;
  Asn1Int serial=null;
  Asn1BitString issuerUID=null;

  public String  toString(){
    try{
    return getContextAsString();
  }catch(Exception e){
    return e.toString();
  }
  }

  /**
   * Shows the issuer and serial only; issuerUID is left out.
   */
  public String getContextAsString() throws Asn1Exception{
    StringBuffer buf=new StringBuffer();
    buf.append("issuer name=");
    buf.append(issuer.getContextAsString());
    buf.append("\n");
    buf.append("serial =");
    buf.append(serial.getContextAsString());

    return buf.toString();
  }

  public void setIssuerName(String name) throws Exception{
    issuer.setName(name);
  }

  public void setSerial(String sn) throws Exception{
    // sn is read as hex digits by Asn1Int.setHexStringValue.
    serial.setHexStringValue(sn);
  }  

  public Asn1IssuerSerial() {
    insertItem(issuer=new Asn1SequenceOfGeneralName());
    insertItem(serial=new Asn1Int());
    insertItem(issuerUID=new Asn1BitString());
    issuerUID.setOpt();
  }  
}
