/*
 * Verifies a ticket attribute certificate named on the command line against a fixed issuer
 * certificate. It prints the certificate and checks its signature, then confirms through the
 * cert-type extension that it is a ticket certificate and prints its extensions. No attribute
 * content is decoded. Exceptions inside the check are printed and swallowed.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.AttributeCertificate;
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

public class test_Ticket extends test_Base {

	public static void main(String[] args) {
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException here in main, outside
		// the try, so the program ends with an uncaught exception.
		test_cert(args[0]);
	}
	
	public static void test_cert(String the_file_name){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			// The attribute certificate path is taken from the caller; only the issuer path is
			// fixed.
			AttributeCertificate ac = getACCertFromFile(the_file_name);
			System.out.println("属性证书内容:");
			printAttriubteCertificate(ac);
			// Printing comes first, so the contents appear even when this check fails.
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			if(!ext.isTicketCert())
				throw new Exception("这个不是策略证书");
			// Runs only for a verified ticket certificate.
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
