/*
 * Compares the library's DES and triple-DES wrapers with the JDK's ECB/PKCS5Padding ciphers under
 * the same key, and its MD5 and SHA-1 digests with MessageDigest on the same input.
 */
package test.com.ncs.crypt;

import com.galvedor.crypt.Crypt;
import com.galvedor.crypt.CryptException;
import com.galvedor.crypt.IWraper;
import com.galvedor.crypt.digests.MD5Digest;
import com.galvedor.crypt.digests.SHA1Digest;
import com.galvedor.crypt.si.Digest;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import junit.framework.TestCase;

/**
 * DES and triple-DES wrapers and the digests against the JDK's own.
 */
public class CryptTest extends TestCase {

	/**
	 * Gives repeatable key bytes. The value i * 37 + 11 is cast to byte and wraps past 127, giving
	 * 11, 48, 85, 122, then -97.
	 */
	static byte[] key(int n) {
		byte[] k = new byte[n];
		for (int i = 0; i < n; i++)
			k[i] = (byte) (i * 37 + 11);
		return k;
	}

	void wraper(IWraper enc, IWraper dec, byte[] k, String jdk) throws Exception {
		byte[] data = "sixteen bytes!!!twenty-one bytes".getBytes("US-ASCII");
		// Runs two passes, len 16 and then 16 + (32 - 16) = 32. Both are multiples of the 8-byte
		// block, so the padding adds a whole block each time.
		for (int len = 16; len <= data.length; len += data.length - 16) {
			byte[] plain = Arrays.copyOf(data, len);
			enc.init(true, k);
			byte[] out = enc.process(plain);
			Cipher c = Cipher.getInstance(jdk + "/ECB/PKCS5Padding");
			// The JDK is given a 16-byte triple-DES key as 24 bytes in the form K1 K2 K1, with the
			// first 8 bytes copied to the end. Keys of 8 and 24 bytes go in unchanged.
			byte[] jk = k.length == 16 ? Arrays.copyOf(k, 24) : k;
			if (k.length == 16)
				System.arraycopy(k, 0, jk, 16, 8);
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(jk, jdk));
			assertTrue(Arrays.equals(c.doFinal(plain), out));
			dec.init(false, k);
			assertTrue(Arrays.equals(plain, dec.process(out)));
			// Flipping bits in the last byte corrupts the last plaintext block, and with it the
			// padding, so process must throw CryptException.
			out[out.length - 1] ^= 0x55;
			try {
				dec.process(out);
				fail("changed last block accepted");
			} catch (CryptException e) {
			}
		}
	}

	public void testDes() throws Exception {
		wraper(Crypt.createDesWraper(), Crypt.createDesWraper(), key(8), "DES");
	}

	public void testDes3() throws Exception {
		wraper(Crypt.createDes3Wraper(), Crypt.createDes3Wraper(), key(16), "DESede");
		wraper(Crypt.createDes3Wraper(), Crypt.createDes3Wraper(), key(24), "DESede");
	}

	public void testDigests() throws Exception {
		Digest[] d = { new MD5Digest(), new SHA1Digest() };
		String[] jdk = { "MD5", "SHA-1" };
		byte[] data = "abc".getBytes();
		for (int i = 0; i < d.length; i++) {
			// Feeds one byte and then two, so the single-byte and ranged updates together must
			// give the digest of all of "abc".
			d[i].update(data[0]);
			d[i].update(data, 1, 2);
			byte[] out = new byte[d[i].getDigestSize()];
			d[i].doFinal(out, 0);
			assertTrue(Arrays.equals(MessageDigest.getInstance(jdk[i]).digest(data), out));
		}
	}
}
