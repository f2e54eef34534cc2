/*
 * Tests the library's X509Certificate by decoding certificates and printing their serial number,
 * subject and issuer. One test decodes the bundled ca.cer resource. The other builds a certificate
 * through setters, encodes it, writes the bytes to a fixed path and decodes them again. Both tests
 * parse through decodeCert, which turns any decode exception into a test failure.
 */
package test.com.ncs.asn1.x509;

import com.galvedor.asn1.x509.RsaPublicKey;
import com.galvedor.asn1.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import junit.framework.TestCase;

public class X509CertificateTest extends TestCase {

	public void testX509Certificate() throws IOException {
		// decodeCert fails the test if ca.cer is missing or fails to decode.
		InputStream s = X509CertificateTest.class.getResourceAsStream("./ca.cer");
		try {
			decodeCert(s);
		} finally {
			s.close();
		}
	}

	/**
	 * Unlike save, I/O errors here propagate to the caller instead of being printed.
	 */
	public static void save1(String file, byte b[]) throws IOException {
		FileOutputStream f = new FileOutputStream(file);
		f.write(b);
		f.close();
	}

	protected void decodeCert(InputStream s) {
		try {
			X509Certificate cert = new X509Certificate(s);
			System.out.println(cert.getSerialNumber());
			System.out.println(cert.getSubject());
			System.out.println(cert.getIssuer());
		} catch (Exception e) {
			e.printStackTrace();
			// fail throws an AssertionFailedError, which is an Error rather than an Exception, so
			// the catch in testMakeX509Certificate does not swallow it and the test still fails.
			fail(e.toString());
		}
	}

	public void testMakeX509Certificate() {
		try {
			// This only prints the current time in the df pattern.
			testIt();

			X509Certificate cert = new X509Certificate();
			cert.setIssuer("c=cn");
			cert.setNotAfter(Calendar.getInstance());
			cert.setNotBefore(Calendar.getInstance());
			cert.setPublicKey(new RsaPublicKey("ab", "cd")
					.encodeSubjectPublicKeyInfo());
			cert.setSerialNumber("1234");
			cert.setSignature("1.2.3");
			cert.setSubject("c=cn");
			cert.setVersion(2);
			byte s[] = cert.encode();
			// save prints and swallows its own write errors, so decoding still runs even if the
			// path cannot be written.
			save("d:/t.cer", s);
			decodeCert(new ByteArrayInputStream(s));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void save(String f, byte[] o) {
		try {
			FileOutputStream put = new FileOutputStream(f);
			put.write(o);
			put.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Yields fourteen digits, four for the year and two each for month, day, hour, minute and
	 * second; Locale.US keeps the digits ASCII.
	 */
	static java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);

	public void printtime(Calendar dt) throws Exception {
		String s = df.format(dt.getTime());
		System.out.println(s);
	}

	public void testIt() throws Exception {
		printtime(Calendar.getInstance());
	}
}
