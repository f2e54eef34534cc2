package com.galvedor.crypt.digests;

import com.galvedor.crypt.si.Digest;

/**
 * SHA-1, computed by Bouncy Castle's digest of the same name.
 */
public class SHA1Digest extends org.bouncycastle.crypto.digests.SHA1Digest implements Digest {
}
