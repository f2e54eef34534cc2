/*
 * Checks RSA signatures, and pads then encrypts short data with a public key. For instance use,
 * call beginVerify to pick an MD5 or SHA-1 digest for the hash field, call hashData to feed it,
 * then call Verify(sign, key) to finalize it; hashData or that Verify called before beginVerify
 * throws UnInitializeException. Every Verify overload ends in the byte-array one, which opens the
 * signature with n and e and then checks its padding, optional prefix and hash. encrypt pads with
 * random nonzero bytes taken from a shared SecureRandom.
 */
package com.galvedor.crypt.rsa;

import com.galvedor.asn1.x509.RsaPublicKey;
import com.galvedor.crypt.digests.MD5Digest;
import com.galvedor.crypt.digests.SHA1Digest;
import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.Digest;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnInitializeException;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class RSA {
	private Digest hash = null;
	public static final String RSA_MD5_SIGN = "1.2.840.113549.1.1.4";
	public static final String RSA_SHA1_SIGN = "1.2.840.113549.1.1.5";
	/**
	 * Shared by all instances and calls; it supplies the padding bytes for encrypt.
	 */
	static Random _rand = new SecureRandom();
	/**
	 * Prefix that must precede a 16-byte hash; the table is 18 bytes long.
	 */
	private static final byte[] MD5_DIGEST_INFO = { 0x30, 0x20, 0x30, 0x0c,
			0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7,
			0x0d, 0x02, 0x05, 0x05, 0x00, 0x04, 0x10 };
	/**
	 * Prefix that must precede a 20-byte hash; the table is 15 bytes long.
	 */
	private static final byte[] SHA1_DIGEST_INFO = { 0x30, 0x21, 0x30, 0x09,
			0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };
	/**
	 * Fewest 0xFF padding bytes that Verify accepts.
	 */
	private static final int MIN_PADDING_LEN = 8;

	public RSA() {
		hash = null;
	}

	public static int Verify(Digest digest, byte[] signDat, RsaPublicKey rsa)
			throws PublicKeyVerifyDecryptException,
			PublicKeyVerifyDecodeException, PublicKeyVerifyWrongSourceException {
		// Finalizes the caller's digest into a buffer of its own size and checks the signature
		// against that hash.
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return Verify(out, signDat, rsa.n, rsa.e);
	}

	public static int Verify(Digest digest, byte[] signDat, BigInteger n,
			BigInteger e) throws PublicKeyVerifyDecryptException,
			PublicKeyVerifyDecodeException, PublicKeyVerifyWrongSourceException {
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return Verify(out, signDat, n, e);
	}

	public static int Verify(byte[] hashDat, byte[] signDat, BigInteger n,
			BigInteger e) throws PublicKeyVerifyDecryptException,
			PublicKeyVerifyDecodeException, PublicKeyVerifyWrongSourceException {
		BigInteger sign = new BigInteger(1, signDat);
		// Turning the block into a BigInteger drops its leading zero byte, so a valid block is one
		// byte shorter than the modulus.
		byte[] out = sign.modPow(e, n).toByteArray();
		// Example: a 1024-bit n gives k = (1024 + 7) / 8 = 128, so out must be 127 bytes and start
		// with 0x01.
		int k = (n.bitLength() + 7) / 8;
		if (out.length != k - 1 || out[0] != 0x01) {
			throw new PublicKeyVerifyDecryptException("公钥运算：解密失败");
		}
		int i = 1;
		// Skips the 0xFF run. Afterwards i points at the first byte that is not 0xFF, and i - 1 is
		// the length of the run.
		for (i = 1; i < out.length; i++) {
			if (out[i] == -1) {
				continue;
			} else {
				break;
			}
		}
		// Needs at least eight 0xFF bytes, followed by a 0x00 separator that lies inside the
		// block.
		if (i - 1 < MIN_PADDING_LEN || i >= out.length || out[i] != 0x00) {
			throw new PublicKeyVerifyDecodeException("公钥运算：解密失败");
		}
		i++;

		int rest = out.length - i;
		byte[] prefix;
		// A remainder exactly the size of the hash is accepted bare. Otherwise a prefix chosen by
		// hash length must come first, and lengths other than 16 or 20 fail. SHA-1 example with a
		// 127-byte block: 90 0xFF bytes, the separator at 91, then rest = 35 = 15 + 20.
		if (rest == hashDat.length) {
			prefix = new byte[0];
		} else {
			prefix = digestInfoPrefix(hashDat.length);
		}
		if (prefix == null || rest != prefix.length + hashDat.length) {
			throw new PublicKeyVerifyDecodeException("公钥运算：解密失败");
		}
		for (int j = 0; j < prefix.length; j++) {
			if (out[i + j] != prefix[j]) {
				throw new PublicKeyVerifyDecodeException("公钥运算：解密失败");
			}
		}
		i += prefix.length;

		// Only a hash mismatch throws the wrong-source exception; layout faults throw the decrypt
		// or decode exceptions, so a normal return always gives 0.
		for (int j = 0; j < hashDat.length; j++) {
			if (out[i + j] != hashDat[j]) {
				throw new PublicKeyVerifyWrongSourceException("公钥验证失败");
			}
		}
		return 0;
	}

	private static byte[] digestInfoPrefix(int hashLen) {
		if (hashLen == 16) {
			return MD5_DIGEST_INFO;
		} else if (hashLen == 20) {
			return SHA1_DIGEST_INFO;
		}
		return null;
	}

	public int Verify(byte[] sign, RsaPublicKey rsa)
			throws UnInitializeException, PublicKeyVerifyDecryptException,
			PublicKeyVerifyDecodeException, PublicKeyVerifyWrongSourceException {
		// hash is set only by beginVerify.
		if (hash == null) {
			throw new UnInitializeException("没有初始化");
		}
		return Verify(hash, sign, rsa);
	}

	public void beginVerify(String type) throws UnsupportAlgorithmIdentifier {

		// Matches case-insensitively against the two identifier constants; the SHA-1 one is the
		// same string as Alg.OID_SHA1WITHRSAENCRYPT. Each call replaces the digest and discards
		// anything hashed so far.
		if (type.compareToIgnoreCase(RSA_SHA1_SIGN) == 0) {
			hash = new SHA1Digest();
		} else if (type.compareToIgnoreCase(RSA_MD5_SIGN) == 0) {
			hash = new MD5Digest();
		} else {
			throw new UnsupportAlgorithmIdentifier("不支持的算法" + type);
		}
	}

	/**
	 * Takes the Alg hash codes, not the combined signature codes; any other value throws a plain
	 * Exception.
	 */
	public void beginVerify(int type) throws Exception {
		if (type == Alg.ALG_HASH_MD5) {
			hash = new MD5Digest();
		} else if (type == Alg.ALG_HASH_SHA1) {
			hash = new SHA1Digest();
		} else {
			throw new Exception("不支持的算法");
		}
	}

	public static byte[] encrypt(byte[] src, BigInteger n, BigInteger e) {
		int sl = (n.bitLength() + 7) / 8;
		int i = 0;
		byte[] cryptSrc = new byte[sl];
		cryptSrc[0] = 0;
		cryptSrc[1] = 2;
		// Random bytes fill indices 2 through sl - src.length - 2, then a 0x00 and src fill the
		// tail. Example: sl 128 with a 24-byte src gives 101 random bytes, the zero at 103, and
		// src at 104 to 127.
		for (i = 2; i < sl - src.length - 1; i++) {
			// Redrawing zero bytes keeps 0x00 out of the padding, so the separator is the first
			// zero after the two header bytes.
			do {
				cryptSrc[i] = (byte) _rand.nextInt();
			} while (cryptSrc[i] == 0);
		}
		cryptSrc[i++] = 0;
		System.arraycopy(src, 0, cryptSrc, i, src.length);
		BigInteger crypt = new BigInteger(1, cryptSrc);
		byte[] outKey = crypt.modPow(e, n).toByteArray();
		// right-aligned in sl bytes: a leading sign byte is dropped, a short result padded with 0
		int len = Math.min(outKey.length, sl);
		byte[] out = new byte[sl];
		System.arraycopy(outKey, outKey.length - len, out, sl - len, len);
		return out;
	}

	public void hashData(byte[] dat) throws UnInitializeException {
		if (hash == null) {
			throw new UnInitializeException("没有初始化");
		}
		hash.update(dat, 0, dat.length);
	}

}
