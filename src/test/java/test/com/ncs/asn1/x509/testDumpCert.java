/*
 * Parses jdoe.cer with the library's X509Certificate and prints issuer, serial number and subject
 * to stderr. The test makes no assertions, so it fails only if parsing throws. main runs the same
 * method without a JUnit runner.
 */
package test.com.ncs.asn1.x509;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;

import junit.framework.TestCase;

public class testDumpCert extends TestCase {
	public static void main(String[] args) throws IOException, Asn1Exception {
		new testDumpCert().testDumpCertV();
	}

	public void testDumpCertV() throws IOException, Asn1Exception {
		InputStream s = testDumpCert.class.getResourceAsStream("jdoe.cer");
		X509Certificate cer = new X509Certificate(s);

		System.err.println("issuer : " + cer.getIssuer());
		System.err.println("SerialNumber : " + cer.getSerialNumber());
		System.err.println("getSubject : " + cer.getSubject());
	}

}
