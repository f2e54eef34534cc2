package com.galvedor.crypt.des;

import com.galvedor.crypt.BlockCipher;

import org.bouncycastle.crypto.params.KeyParameter;

/**
 * DES on 8-byte blocks with an 8-byte key, computed by Bouncy Castle's engine.
 */
public class DESEngine extends org.bouncycastle.crypto.engines.DESEngine implements BlockCipher {

	public void init(boolean forEncryption, byte[] key) {
		init(forEncryption, new KeyParameter(key));
	}
}
