package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1BitString;
import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.Asn1ExplicitExtension;
import com.galvedor.asn1.base.name.Asn1Name;

/**
 * TBSCertificate of X.509 v3; the optional fields are the version, the two unique IDs and the
 * extensions.
 */
public class Asn1TBSCertificate extends Asn1Sequence {
	public Asn1Version version = null;
	public Asn1Int serialNumber = null;
	public Asn1AlgorithmIdentifier signature = null;
	public Asn1Name issuer = null;
	public Asn1Validity validity = null;
	public Asn1Name subject = null;
	public Asn1SubjectPublicKeyInfo subjectPublicKeyInfo = null;
	public Asn1BitString issuerUniqueID = null;
	public Asn1BitString subjectUniqueID = null;
	public Asn1ExplicitExtension extensions = null;

	public Asn1TBSCertificate() {
		insertItem(version = new Asn1Version());
		insertItem(serialNumber = new Asn1Int());
		insertItem(signature = new Asn1AlgorithmIdentifier());
		insertItem(issuer = new Asn1Name());
		insertItem(validity = new Asn1Validity());
		insertItem(subject = new Asn1Name());
		insertItem(subjectPublicKeyInfo = new Asn1SubjectPublicKeyInfo());
		insertItem(issuerUniqueID = new Asn1BitString());
		insertItem(subjectUniqueID = new Asn1BitString());
		insertItem(extensions = new Asn1ExplicitExtension());
		// context-specific tags [1], [2] and [3]
		issuerUniqueID.setTag(0x81);
		subjectUniqueID.setTag(0x82);
		extensions.setTag(0xa3);
		issuerUniqueID.setOpt();
		subjectUniqueID.setOpt();
		extensions.setOpt();
	}
}
