package com.galvedor.crypt.des;

import com.galvedor.crypt.BlockCipher;

import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Triple DES on 8-byte blocks with a 16- or 24-byte key, computed by Bouncy Castle's engine.
 */
public class DESedeEngine extends org.bouncycastle.crypto.engines.DESedeEngine implements BlockCipher {

	public void init(boolean forEncryption, byte[] key) {
		init(forEncryption, new KeyParameter(key));
	}
}
