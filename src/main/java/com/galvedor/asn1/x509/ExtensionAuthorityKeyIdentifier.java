package com.galvedor.asn1.x509;

/**
 * Authority key identifier extension, 2.5.29.35.
 */
public class ExtensionAuthorityKeyIdentifier extends Extension {
}
