package com.galvedor.asn1.x509;

/**
 * Subject key identifier extension, 2.5.29.14.
 */
public class ExtensionSubjectKeyIdentifier extends Extension {
}
