/*
 * Reads an issuer certificate and a role attribute certificate from fixed local files, prints it,
 * and verifies its signature with the issuer. It then checks through the cert-type extension that
 * the certificate is a role certificate. Next it decodes the role attribute and prints its other
 * role IDs, its resource tree and its extensions. Any thrown exception is caught, printed as a
 * stack trace, and the method returns.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttributeContentRole;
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

public class test_Role extends test_Base {

	/**
	 * Arguments are ignored.
	 */
	public static void main(String[] args) {
		test_cert();
	}
	
	public static void test_cert(){
		try {
			X509Certificate aa = getCertFromFile("d:\\temp\\235.ipicp.cer");
			AttributeCertificate ac = getACCertFromFile("d:\\temp\\ddddddddddd.dat");
			System.out.println("属性证书内容:");
			printAttriubteCertificate(ac);
			// Verification follows the printout, so a certificate that fails the check has already
			// been displayed.
			aa.VerifyCert(ac);
			ExtensionCertType ext = new ExtensionCertType((Extension) ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
			// Without this check, the role decoder below would receive whatever attribute the key
			// maps to in a certificate of another type.
			if(!ext.isRoleCert())
				throw new Exception("这个不是角色证书");
			// The role attribute is looked up by its Define key and cast to Attribute.
			AttributeContentRole role = new AttributeContentRole((Attribute) ac.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_ROLE2));
			System.out.println("其他的角色IDs ：");
			printStringList("其他的角色IDs ：",role.getOtherRoles());
			System.out.println("资源的值为 ：");
			// The resources come back as a tree and are printed by the test_Base tree printer.
			printTreeNode(role.getResources());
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
