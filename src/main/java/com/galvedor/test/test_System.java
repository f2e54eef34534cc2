/*
 * Reads an issuer certificate and a system attribute certificate from fixed local files, prints it
 * and verifies its signature with the issuer. Through the cert-type extension it then confirms a
 * system certificate, decodes the system attribute and prints its content and the extensions. The
 * steps run in a fixed order, and an exception at any step ends the run with a printed stack
 * trace.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttriubteContentSystem;
import com.galvedor.asn1.digitaltrust.Define;
import com.galvedor.asn1.digitaltrust.ExtensionCertType;
import com.galvedor.asn1.x509.Extension;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnInitializeException;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.io.FileNotFoundException;
import java.io.IOException;

public class test_System extends test_Base {

	/**
	 * Arguments are not read.
	 */
	public static void main(String[] args)  {
		test_cert();
	}
	
	
	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\system.dat");
			System.out.println("属性证书内容:");
			printAttriubteCertificate(ac);
			// This check comes after the printout, so failed certificates are still shown.
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// A mismatch throws a plain Exception, which only the last catch handles.
			if(!ext.isSystemCert())
				throw new Exception("这个不是业务证书");
			// The attribute is looked up by its Define key and cast to Attribute.
			AttriubteContentSystem system = new AttriubteContentSystem((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM));
			// String concatenation prints "null" if getContent returns null.
			System.out.println("证书内容 ："+system.getContent());
			printExts(ac);
		} catch (UnsupportAlgorithmIdentifier e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Asn1DecodeContextException e) {
			e.printStackTrace();
		} catch (Asn1DecodeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnInitializeException e) {
			e.printStackTrace();
		} catch (PublicKeyVerifyDecryptException e) {
			e.printStackTrace();
		} catch (PublicKeyVerifyDecodeException e) {
			e.printStackTrace();
		} catch (PublicKeyVerifyWrongSourceException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
