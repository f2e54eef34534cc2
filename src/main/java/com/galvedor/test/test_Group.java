/*
 * Loads an issuer X.509 certificate and an attribute certificate from fixed local files, prints
 * the attribute certificate, and checks its signature with the issuer. It then uses the cert-type
 * extension to confirm a group certificate before it decodes the group attribute and prints its
 * role list, group list and extensions. The reading and printing helpers come from test_Base.
 * Every failure ends in a printed stack trace and a normal return.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttriubteContentGroup;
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

public class test_Group extends test_Base {

	/**
	 * Runs the single check and ignores any command-line arguments.
	 */
	public static void main(String[] args)  {
		test_cert();
	}
	
	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\group.dat");
			System.out.println("属性证书内容:");
			// Printing comes before verification, so the contents appear even when the signature
			// check then fails.
			printAttriubteCertificate(ac);
			// A failed check throws one of the exceptions caught below and skips all later
			// decoding.
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// A wrong type is raised as a plain Exception, so only the last catch reports it.
			if(!ext.isGroupCert())
				throw new Exception("这个不是组证书");
			// The attribute is fetched by its Define key and cast to Attribute before it is
			// decoded.
			AttriubteContentGroup group = new AttriubteContentGroup((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_GROUP2));
			printStringList("其他的角色 ：",group.getRoles());
			printStringList("其他的组IDs ：",group.getGroups());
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
