/*
 * CHOICE between a GeneralNames v1 form and a v2Form retagged as 0xa0.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;

public class Asn1AttCertIssuer extends Asn1Choice {
	Asn1SequenceOfGeneralName v1Form=null;
	Asn1v2Form v2Form=null;
	
	public Asn1v2Form getV2Form(){
		return v2Form;
	}
	
	
	public Asn1AttCertIssuer() throws Asn1EncodeContextException {
		insertItem(v1Form=new Asn1SequenceOfGeneralName());
		insertItem(v2Form=new Asn1v2Form());		
		//该项使用context-specific 编码，要将它的标签设置0xa0
	  v2Form.setTag(0xa0);
	  // The call runs after retagging, so it is given 0xa0; its result is not kept.
	  getSelectItem(v2Form.getTag());
	}
}
