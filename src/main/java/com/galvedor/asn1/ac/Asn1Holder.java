/*
 * Holder SEQUENCE with three optional context-tagged fields: baseCertificateID as 0xa0, entityName
 * as 0xa1 and objectDigestInfo as 0xa2. If none of them is set, the holder writes nothing.
 * Asn1AttributeCertificateInfo does not mark the holder optional, so encoding the info then
 * throws.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;

public class Asn1Holder extends Asn1Sequence{
	Asn1IssuerSerial baseCertificateID=null;
	Asn1SequenceOfGeneralName entityName=null;
	Asn1ObjectDigestInfo objectDigestInfo=null;

	/**
	 * Describes only baseCertificateID and entityName; objectDigestInfo is left out.
	 */
	public String getContextAsString() throws Asn1Exception {
	StringBuffer buf=new StringBuffer();
	buf.append("baseCertificateID : ");
	buf.append(baseCertificateID.getContextAsString());
	buf.append("\n");
	buf.append("entityName =");
	buf.append(entityName.getContextAsString());

	return buf.toString();
}


public Asn1IssuerSerial getIssuer(){
	return baseCertificateID;
}
public void setEntiryName(String name) throws Exception {
	  entityName.setName(name);
  }	
  
public Asn1Holder() {
	insertItem(baseCertificateID=new Asn1IssuerSerial());
	insertItem(entityName=new Asn1SequenceOfGeneralName());
	insertItem(objectDigestInfo=new Asn1ObjectDigestInfo());
	//该项使用context-specific编码，要将他们分别打上0xa0,0xa1,0xa2标签
	baseCertificateID.setTag(0xa0);
	entityName.setTag(0xa1);
	objectDigestInfo.setTag(0xa2);
	baseCertificateID.setOpt();
	entityName.setOpt();
	objectDigestInfo.setOpt();
}
  }
