/*
 * Reads an issuer certificate and a policy attribute certificate from fixed local files, prints
 * the attribute certificate and verifies its signature against the issuer. It then requires the
 * cert-type extension to mark a policy certificate, decodes the policy attribute and prints its
 * content followed by the extensions. Each step depends on the one before it: a failure stops the
 * run, prints a stack trace and returns normally. Helpers come from test_Base.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttriubteContentPolicy;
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

public class test_Policy extends test_Base {

	/**
	 * Arguments are unused; both input files are fixed paths.
	 */
	public static void main(String[] args)  {
		test_cert();
	}

	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\policy.dat");
			System.out.println("属性证书内容:");
			// Runs before verification, so an unverified certificate is still printed.
			printAttriubteCertificate(ac);
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// A non-policy certificate ends the run here, through the generic catch.
			if(!ext.isPolicyCert())
				throw new Exception("这个不是策略证书");
			AttriubteContentPolicy policy = new AttriubteContentPolicy((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_POLICY));
			// getContent is joined to the label with string concatenation, so a null result prints
			// as "null".
			System.out.println("证书内容 ："+policy.getContent());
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
