/*
 * Standalone program that reads jdoe.cer with the JDK's X.509 CertificateFactory and prints its
 * issuer, serial number and subject to stderr, the same fields testDumpCert prints through the
 * library's own parser.
 */
package test.com.ncs.asn1.x509;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class testCertUserJavaX {
	public static void main(String[] args) throws IOException,
			CertificateException {
		// the certificate resource lives next to testDumpCert
		InputStream s = testDumpCert.class.getResourceAsStream("jdoe.cer");
		CertificateFactory cf = CertificateFactory.getInstance("X.509");

		X509Certificate cer;
		try {
			// An "X.509" factory returns java.security.cert.X509Certificate instances, which this
			// cast relies on.
			cer = (X509Certificate) cf.generateCertificate(s);
		} finally {
			s.close();
		}

		System.err.println("issuer : " + cer.getIssuerDN());
		System.err.println("SerialNumber : " + cer.getSerialNumber());
		// Returns the RFC 2253 string form, which can differ from the getIssuerDN text above.
		System.err.println("getSubject : "
				+ cer.getSubjectX500Principal().getName());
	}
}
