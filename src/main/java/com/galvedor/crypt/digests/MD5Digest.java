package com.galvedor.crypt.digests;

import com.galvedor.crypt.si.Digest;

/**
 * MD5, computed by Bouncy Castle's digest of the same name.
 */
public class MD5Digest extends org.bouncycastle.crypto.digests.MD5Digest implements Digest {
}
