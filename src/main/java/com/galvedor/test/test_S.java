/*
 * Loads an issuer certificate and a resource attribute certificate from fixed local files, prints
 * it and verifies it against the issuer. It then requires the cert-type extension to report a
 * resource certificate. It decodes the attribute stored under the S key and prints its resource
 * tree and the certificate's extensions. All exceptions are caught and printed, so the run always
 * returns normally.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttriubteContentResources;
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

public class test_S extends test_Base {

	/**
	 * Takes no input from arguments.
	 */
	public static void main(String[] args) {
		test_cert();
	}
	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\s.dat");
			System.out.println("属性证书内容:");
			// Printing happens first, so the output appears even if verification fails.
			printAttriubteCertificate(ac);
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// The certificate type is checked before the attribute is decoded, so a mismatched
			// certificate never reaches the resource decoder.
			if(!ext.isResourceCert())
				throw new Exception("这个不是S证书");
			// The attribute is fetched by its Define key and cast to Attribute.
			AttriubteContentResources resources = new AttriubteContentResources((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_S));
			System.out.println("资源的值为 ：");
			// The resource tree is printed by the shared tree printer from test_Base.
			printTreeNode(resources.getResources());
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
