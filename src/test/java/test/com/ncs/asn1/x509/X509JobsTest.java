/*
 * Checks the library's X.509 parser, encoder and signature checks against the JDK's
 * CertificateFactory, KeyStore, Signature and Cipher, using test resources loaded from the class
 * path. Each test reads certificates through cert or bytes and compares fields with sameFields.
 * Reference signatures come from jdkSign, which uses the CA private key in the PKCS#12 store. A
 * verification that passes is asserted as a return value of 0, and input that must be rejected as
 * a specific exception type. CallerKey lets CryptHelper.sign do its RSA step through a JDK cipher
 * holding that same CA key, so RSA.Verify can check the result with the CA certificate's public
 * key.
 */
package test.com.ncs.asn1.x509;

import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.x509.Extension;
import com.galvedor.asn1.x509.ExtensionSubjectKeyIdentifier;
import com.galvedor.asn1.x509.RsaPublicKey;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.digests.MD5Digest;
import com.galvedor.crypt.imp.CryptHelper;
import com.galvedor.crypt.rsa.RSA;
import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.Digest;
import com.galvedor.crypt.si.ICryptInterface;
import com.galvedor.crypt.si.Key;
import com.galvedor.crypt.si.pkcs12.Pkcs12CryptInterface;
import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnInitializeException;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;

import junit.framework.TestCase;

/**
 * X509Certificate, RSA, the PKCS#12 key and CryptHelper on certificates and keys made by keytool
 * (ca.p12 and ca.cer the CA; jdoe.cer, jdoe-md5.cer and jdoe-sha256.cer a leaf it signed) and
 * openssl (v1.cer, a self-signed version 1 certificate).
 */
public class X509JobsTest extends TestCase {

	static InputStream res(String name) {
		return X509JobsTest.class.getResourceAsStream(name);
	}

	static X509Certificate cert(String name) throws Exception {
		return new X509Certificate(res(name));
	}

	static java.security.cert.X509Certificate jdk(byte[] der) throws Exception {
		return (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(der));
	}

	/**
	 * Raw bytes of a resource, read through KIOStream with head called before getBytes. Callers
	 * pass them to the JDK parser and build split streams from them.
	 */
	static byte[] bytes(String name) throws Exception {
		KIOStream in = new KIOStream();
		in.load(res(name));
		in.head();
		return in.getBytes();
	}

	static PrivateKey caKey() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(res("ca.p12"), "changeit".toCharArray());
		return (PrivateKey) ks.getKey("ca", "changeit".toCharArray());
	}

	static byte[] jdkSign(String alg, byte[] data) throws Exception {
		Signature s = Signature.getInstance(alg);
		s.initSign(caKey());
		s.update(data);
		return s.sign();
	}

	void sameFields(java.security.cert.X509Certificate j, X509Certificate c) throws Exception {
		assertEquals(j.getVersion() - 1, c.getVersion());
		assertEquals(j.getSerialNumber(), new BigInteger(c.getSerialNumber(), 16));
		assertEquals(j.getSigAlgOID(), c.getSignature());
		assertTrue(j.getIssuerX500Principal().getName().equalsIgnoreCase(c.getIssuer()));
		assertTrue(j.getSubjectX500Principal().getName().equalsIgnoreCase(c.getSubject()));
		// Times are compared in whole seconds: 5999 ms and 5000 ms both divide to 5, so any
		// millisecond part is dropped.
		assertEquals(j.getNotBefore().getTime() / 1000, c.getNotBefore().getTimeInMillis() / 1000);
		assertEquals(j.getNotAfter().getTime() / 1000, c.getNotAfter().getTimeInMillis() / 1000);
		assertEquals(j.getCriticalExtensionOIDs().size() + j.getNonCriticalExtensionOIDs().size(), c.getExtensions().size());
		assertTrue(((Extension) c.getExtensions().get("2.5.29.15")).isCritical());
		assertTrue(c.getExtensions().get("2.5.29.14") instanceof ExtensionSubjectKeyIdentifier);
		assertFalse(((Extension) c.getExtensions().get("2.5.29.14")).isCritical());
		assertEquals(((RSAPublicKey) j.getPublicKey()).getModulus(), c.getRsaPublicKey(c.getPublicKey()).n);
	}

	public void testReadCert() throws Exception {
		X509Certificate c = cert("jdoe.cer");
		sameFields(jdk(bytes("jdoe.cer")), c);
		assertEquals(2, c.getVersion());
		assertEquals("cn=John Doe,o=Galvedor,c=CN", c.getSubject());
		assertEquals("cn=Test CA,o=Galvedor,c=CN", c.getIssuer());
		// a stream that has only its first part ready, as from a socket
		byte[] der = bytes("jdoe.cer");
		// Splitting the DER at byte 10 means the first read returns at most 10 bytes, so the
		// parser must keep reading until the whole certificate has arrived.
		c = new X509Certificate(new SequenceInputStream(new ByteArrayInputStream(der, 0, 10),
				new ByteArrayInputStream(der, 10, der.length - 10)));
		assertEquals("cn=John Doe,o=Galvedor,c=CN", c.getSubject());
		// An empty constructor followed by readCert on a KIOStream is the other way to load a
		// certificate, and testPkcs12 uses it too.
		X509Certificate k = new X509Certificate();
		k.readCert(new KIOStream(bytes("ca.cer")));
		assertEquals(jdk(bytes("ca.cer")).getSerialNumber(), new BigInteger(k.getSerialNumber(), 16));
		X509Certificate v1 = cert("v1.cer");
		assertEquals(0, v1.getVersion());
		assertEquals(0, v1.getExtensions().size());
		// A self-signed version 1 certificate, which has no extensions, must verify against
		// itself.
		assertEquals(0, v1.VerifyCert(v1));
	}

	public void testVerifyCert() throws Exception {
		X509Certificate ca = cert("ca.cer");
		// VerifyCert is called on the issuer and given the certificate to check; the CA's
		// self-signature is also checked below.
		assertEquals(0, ca.VerifyCert(cert("jdoe.cer")));
		assertEquals(0, ca.VerifyCert(cert("jdoe-md5.cer")));
		assertEquals(0, ca.VerifyCert(ca));
		// The key in jdoe.cer did not sign jdoe-md5.cer. The failure may surface as a decrypt or a
		// decode exception, and either one passes the test.
		try {
			cert("jdoe.cer").VerifyCert(cert("jdoe-md5.cer"));
			fail("signature of another key accepted");
		} catch (PublicKeyVerifyDecryptException e) {
		} catch (PublicKeyVerifyDecodeException e) {
		}
		// SHA256withRSA must be refused with UnsupportAlgorithmIdentifier rather than reported as
		// a signature mismatch.
		try {
			ca.VerifyCert(cert("jdoe-sha256.cer"));
			fail("SHA256withRSA accepted");
		} catch (UnsupportAlgorithmIdentifier e) {
		}
	}

	public void testVerifyData() throws Exception {
		X509Certificate ca = cert("ca.cer");
		byte[] data = "signed data".getBytes();
		// Verify takes a signature algorithm, the raw data and a signature made by the JDK with
		// the CA key.
		assertEquals(0, ca.Verify(RSA.RSA_SHA1_SIGN, data, jdkSign("SHA1withRSA", data)));
		try {
			// A genuine signature over different data must be reported as
			// PublicKeyVerifyWrongSourceException, not as a decrypt or decode failure.
			ca.Verify(RSA.RSA_SHA1_SIGN, "other data".getBytes(), jdkSign("SHA1withRSA", data));
			fail("signature of other data accepted");
		} catch (PublicKeyVerifyWrongSourceException e) {
		}
		// This overload takes a Digest already fed with the data, so the caller does the hashing.
		Digest md5 = new MD5Digest();
		md5.update(data, 0, data.length);
		assertEquals(0, ca.Verify(md5, jdkSign("MD5withRSA", data)));

		// RSA keeps state between calls: beginVerify chooses the hash and must come first, or
		// hashData and Verify throw UnInitializeException.
		RSA rsa = new RSA();
		try {
			rsa.hashData(data);
			fail("hashData before beginVerify");
		} catch (UnInitializeException e) {
		}
		try {
			rsa.Verify(data, ca.getRsaPublicKey(ca.getPublicKey()));
			fail("Verify before beginVerify");
		} catch (UnInitializeException e) {
		}
		rsa.beginVerify(Alg.ALG_HASH_MD5);
		rsa.hashData(data);
		assertEquals(0, rsa.Verify(jdkSign("MD5withRSA", data), ca.getRsaPublicKey(ca.getPublicKey())));
		try {
			// beginVerify also takes an algorithm OID string, and the SHA-256 one is refused.
			rsa.beginVerify("1.2.840.113549.1.1.11");
			fail("SHA-256 accepted");
		} catch (UnsupportAlgorithmIdentifier e) {
		}
	}

	public void testEncode() throws Exception {
		X509Certificate c = cert("jdoe.cer");
		// encode must round-trip. The re-read certificate has to match both the JDK's view of the
		// original file and the JDK's parse of the new bytes, so the JDK must accept the output as
		// well.
		byte[] der = c.encode();
		X509Certificate back = new X509Certificate(new ByteArrayInputStream(der));
		sameFields(jdk(bytes("jdoe.cer")), back);
		sameFields(jdk(der), back);

		// A certificate built only from setters, with no extensions and no signature value set;
		// only the fields that are read back are asserted.
		X509Certificate made = new X509Certificate();
		made.setIssuer("cn=issuer,c=cn");
		made.setSubject("cn=subject,c=cn");
		made.setNotBefore(Calendar.getInstance());
		made.setNotAfter(Calendar.getInstance());
		made.setPublicKey(new RsaPublicKey("c0ffee11", "010001").encodeSubjectPublicKeyInfo());
		made.setSerialNumber("1234");
		made.setSignature(RSA.RSA_SHA1_SIGN);
		made.setVersion(2);
		X509Certificate read = new X509Certificate(new ByteArrayInputStream(made.encode()));
		assertEquals(2, read.getVersion());
		assertEquals("1234", read.getSerialNumber());
		assertEquals("cn=subject,c=cn", read.getSubject());
		assertEquals(new BigInteger("c0ffee11", 16), read.getRsaPublicKey(read.getPublicKey()).n);
		assertEquals(0, read.getExtensions().size());
	}

	public void testEncryptDecrypt() throws Exception {
		X509Certificate ca = cert("ca.cer");
		Pkcs12CryptKey key = new Pkcs12CryptKey(res("ca.p12"), "changeit");
		byte[] data = "a session key".getBytes();
		// The round trip is repeated 1000 times on the same data, so a failure that occurs on only
		// some encryptions is likely to be caught.
		for (int i = 0; i < 1000; i++) {
			assertTrue(Arrays.equals(data, key.decrypt(ca.encrypt(data))));
		}
	}

	public void testPkcs12() throws Exception {
		Pkcs12CryptKey key = new Pkcs12CryptKey();
		key.load(res("ca.p12"), "changeit");
		X509Certificate c = new X509Certificate();
		c.readCert(key.getCert());
		byte[] data = "to sign".getBytes();
		// signDat on the PKCS#12 key and Verify on the certificate it holds must agree when both
		// use the same OID.
		assertEquals(0, c.Verify(Alg.OID_SHA1WITHRSAENCRYPT, data, key.signDat(Alg.OID_SHA1WITHRSAENCRYPT, data)));

		Pkcs12CryptInterface p = new Pkcs12CryptInterface();
		p.init(res("ca.p12"), "changeit");
		// MD5 must report 16 bytes and SHA-1 20, and 3 is not an accepted hash number.
		assertEquals(16, p.createDigest(Alg.ALG_HASH_MD5).getDigestSize());
		assertEquals(20, p.createDigest(Alg.ALG_HASH_SHA1).getDigestSize());
		try {
			p.createDigest(3);
			fail("digest 3 accepted");
		} catch (UnsupportAlgorithmIdentifier e) {
		}
	}

	/** A key that the library's caller hands in: PKCS#1 type 1 over the digest. */
	static class CallerKey implements Key {
		/**
		 * Encrypts with the CA private key under PKCS#1 padding, which the JDK's RSA cipher
		 * applies as block type 1 for a private key. Whatever CryptHelper.sign hands in comes back
		 * as the signature.
		 */
		public byte[] encrypt(byte[] src) {
			try {
				Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				c.init(Cipher.ENCRYPT_MODE, caKey());
				return c.doFinal(src);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		public byte[] decrypt(byte[] src) {
			return null;
		}
		public void close() {
		}
		public ICryptInterface getCryptInterface() {
			return new Pkcs12CryptInterface();
		}
		public byte[] getKeyContent(int type) {
			return null;
		}
	}

	/**
	 * For MD5 and for SHA-1, the signature from CryptHelper.sign must pass RSA.Verify with the
	 * CA's public key. Mapping the hash number to a signature number and back must also return the
	 * starting value.
	 */
	public void testCryptHelper() throws Exception {
		X509Certificate ca = cert("ca.cer");
		byte[] data = "helper".getBytes();
		int[] hashes = { Alg.ALG_HASH_MD5, Alg.ALG_HASH_SHA1 };
		for (int i = 0; i < hashes.length; i++) {
			byte[] sig = CryptHelper.sign(new CallerKey(), hashes[i], data);
			RSA rsa = new RSA();
			rsa.beginVerify(hashes[i]);
			rsa.hashData(data);
			assertEquals(0, rsa.Verify(sig, ca.getRsaPublicKey(ca.getPublicKey())));
			assertEquals(hashes[i], CryptHelper.signAlg2HashAlg(CryptHelper.hashAlg2SignAlg(hashes[i])));
		}
		// The two number spaces are kept apart: signAlg2HashAlg refuses a hash number, and
		// hashAlg2SignAlg refuses a signature number.
		try {
			CryptHelper.signAlg2HashAlg(Alg.ALG_HASH_MD5);
			fail("hash number taken as a signature algorithm");
		} catch (UnsupportAlgorithmIdentifier e) {
		}
		try {
			CryptHelper.hashAlg2SignAlg(Alg.ALG_SIGN_RSASHA1);
			fail("signature number taken as a hash algorithm");
		} catch (UnsupportAlgorithmIdentifier e) {
		}
	}
}
