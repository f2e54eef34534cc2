/*
 * Runs a manual check on a domain attribute certificate. It reads an X509 certificate and an
 * attribute certificate from fixed file paths, prints the attribute certificate and verifies it
 * with the X509 certificate. It then checks that the type extension marks a domain certificate and
 * prints the domain attribute's two string lists and all extensions through test_Base. Any failure
 * is printed as a stack trace, and the program then ends normally.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttriubteContentDomain;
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

public class test_Domain extends test_Base {

	public static void main(String[] args) {
		
		test_cert();

	}
	
	public static void test_cert(){
		try {
			X509Certificate cert = getCertFromFile("d:\\temp\\host.example.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\domain.dat");
			System.out.println("属性证书内容:");
			printAttriubteCertificate(ac);
			// If VerifyCert throws, control goes straight to the catch clauses, so nothing below
			// is printed for a certificate that fails this step.
			cert.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			if(!ext.isDomainCert())
				throw new Exception("这个不是域证书");
			AttriubteContentDomain domain = new AttriubteContentDomain((Attribute)ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_DOMAIN));
			printStringList("其他的域IDs ：",domain.getMaxRoles());
			printStringList("其他的域IDs ：",domain.getMinRoles());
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
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	

}
