package com.galvedor.crypt.si.mach.wst;

import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.rsa.RSA;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.KeyStore;
import java.util.Base64;

import junit.framework.TestCase;

/**
 * Signing on the HSM through its stand-in (stubs/jnimachcrypt.c, key files in HSM_KEY_DIR), with
 * the CA key of ca.p12 as key 0 and ca.cer as d:/test.cer in the working folder.
 */
public class CryptMachTest extends TestCase {

	static InputStream res(String name) {
		return CryptMachTest.class.getResourceAsStream("/test/com/ncs/asn1/x509/" + name);
	}

	protected void setUp() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(res("ca.p12"), "changeit".toCharArray());
		byte[] pkcs8 = ks.getKey("ca", "changeit".toCharArray()).getEncoded();
		String pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(pkcs8)
				+ "\n-----END PRIVATE KEY-----\n";
		new KIOStream(pem.getBytes("US-ASCII")).save(new File(System.getenv("HSM_KEY_DIR"), "key0.pem").getPath());
		KIOStream cer = new KIOStream();
		cer.load(res("ca.cer"));
		new File("d:").mkdirs();
		cer.save("d:/test.cer");
	}

	public void testTestProgram() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("0", buf.toString().trim());
	}

	public void testSignVerify() throws Exception {
		X509Certificate ca = new X509Certificate(res("ca.cer"));
		byte[] data = "hsm data".getBytes();
		byte[] sha1 = CryptMachHelper.sign(data, 0, CryptMach.HSM_SHA1_RSA_PKCS);
		sha1[0] = 0;
		assertEquals(0, ca.Verify(RSA.RSA_SHA1_SIGN, data, sha1));
		byte[] md5 = CryptMachHelper.sign(data, 0, CryptMach.HSM_MD5_RSA_PKCS);
		md5[0] = 0;
		assertEquals(0, ca.Verify(RSA.RSA_MD5_SIGN, data, md5));
		try {
			ca.Verify(RSA.RSA_SHA1_SIGN, "other data".getBytes(), sha1);
			fail("signature of other data accepted");
		} catch (PublicKeyVerifyWrongSourceException e) {
		}
		CryptMach m = new CryptMach();
		m.create();
		try {
			m.sign(data, CryptMach.HSM_SHA1_RSA_PKCS, 7);
			fail("key without a file signed");
		} catch (RuntimeException e) {
			assertEquals(CryptMach.errorMessage(CryptMach.HSM_CONFILE_OPEN), e.getMessage());
		} finally {
			m.close();
		}
	}
}
