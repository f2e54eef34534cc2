/*
 * V2Form SEQUENCE: an untagged issuerName, then baseCertificateID as 0xa0 and objectDigestInfo as
 * 0xa1, all optional. save writes a byte array to a file and closes it even when writing fails.
 * main builds a form with one name and saves its encoding.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;

import java.io.FileOutputStream;
import java.io.IOException;

public class Asn1v2Form extends Asn1Sequence {
        Asn1SequenceOfGeneralName issuerName=null;
        Asn1IssuerSerial baseCertificateID=null;
        Asn1ObjectDigestInfo objectDigestInfo=null;
        
        public void setIssuerName(String name) throws Exception{
            issuerName.setName(name);
        }
        
        public Asn1v2Form(){
                insertItem(issuerName=new Asn1SequenceOfGeneralName());
                insertItem(baseCertificateID=new Asn1IssuerSerial());
                insertItem(objectDigestInfo=new Asn1ObjectDigestInfo());
                // Context tags tell the two following optional fields apart when issuerName is
                // absent.
                baseCertificateID.setTag(0xa0);
                objectDigestInfo.setTag(0xa1);
                baseCertificateID.setOpt();
                issuerName.setOpt();
                objectDigestInfo.setOpt();                
        }
        
    public static void save(String file,byte [] context)
	throws IOException{
	    FileOutputStream f=new FileOutputStream(file);
	    try{
				f.write(context);
	    }finally{
	   // Runs in finally, so the file is closed even when the write throws.
	   f.close();
	    }
	}
	
	public static void main(String args[]) throws Exception {
		Asn1v2Form form=new Asn1v2Form();
		// Only issuerName is set, so the two optional tagged fields write nothing.
		form.issuerName.setName("c=cn");
		byte [] w=form.encoding();
		save("d:/test.ac",w);

	}                
}
