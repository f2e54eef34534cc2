/*
 * Reads an issuer certificate and a user attribute certificate from fixed local files, prints it
 * and verifies its signature against the issuer. It then uses the cert-type extension to confirm a
 * user certificate before it decodes the user attribute. It prints that attribute's role list, its
 * group list and the certificate's extensions. Any exception stops the run and is printed as a
 * stack trace.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttributeContentUser;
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

public class test_User extends test_Base {

	/**
	 * Arguments are ignored.
	 */
	public static void main(String[] args) {
		test_cert();
	}

	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\user.dat");
			System.out.println("属性证书内容:");
			printAttriubteCertificate(ac);
			// Verification follows the printout, so output appears even for a certificate that
			// fails.
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// A wrong type is raised as a plain Exception, so the last catch reports it.
			if(!ext.isUserCert())
				throw new Exception("这个不是用户证书");
			// The attribute is fetched by its Define key and cast to Attribute.
			AttributeContentUser user = new AttributeContentUser((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_USER2));
			// Uses the same labels as the group test, because both attribute types expose role and
			// group lists.
			printStringList("其他的角色 ：",user.getRoles());
			printStringList("其他的组IDs ：",user.getGroups());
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
