/*
 * Parses a DER-encoded attribute certificate into plain Java fields. Each readCert overload ends
 * in the KIOStream one, which decodes the whole structure with Asn1AttributeCertificate. It then
 * copies the holder, issuer, serial, validity and algorithm values out of the info part via
 * fillItems, and keeps the raw signature bytes and the info encoding. Attributes and extensions go
 * into two Hashtables keyed by OID string, built by fillAttribute and insertExtension.
 */
package com.galvedor.asn1.ac;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.base.Asn1Extension;
import com.galvedor.asn1.base.Asn1Extensions;
import com.galvedor.asn1.x509.Extension;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Hashtable;

public class AttributeCertificate {

	private int version;
	private String holdIssuerSubjectName;
	private String holdSerialNumber;
	private String holdSubjectName;
	private String issuerName;
	private String signature;
	private String serialNumber;

	private Calendar notBefore;
	private Calendar notAfter;
	private String issuerUniqueID;
	/**
	 * Maps attribute OID string to Attribute, while extensions maps extension OID string to an
	 * x509 Extension.
	 */
	private Hashtable attributes = new Hashtable();
	private Hashtable extensions = new Hashtable();

	/**
	 * Encoding of the certificate info part only, not of the whole certificate; this is the data
	 * the signature value is computed over.
	 */
	private byte[] encode;
	private byte[] signValue;

	/**
	 * Leaves every field unset and both tables empty until one of the readCert methods is called.
	 */
	public AttributeCertificate() {
		super();
	}

	public Hashtable getAttributes() {
		return attributes;
	}

	public byte[] getEncode() {
		return encode;
	}

	public Hashtable getExtensions() {
		return extensions;
	}

	public String getHoldIssuerSubjectName() {
		return holdIssuerSubjectName;
	}

	public String getHoldSerialNumber() {
		return holdSerialNumber;
	}

	public String getHoldSubjectName() {
		return holdSubjectName;
	}

	public String getIssuerName() {
		return issuerName;
	}

	public String getIssuerUniqueID() {
		return issuerUniqueID;
	}

	public Calendar getNotAfter() {
		return notAfter;
	}

	public Calendar getNotBefore() {
		return notBefore;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSignature() {
		return signature;
	}

	public byte[] getSignValue() {
		return signValue;
	}

	public int getVersion() {
		return version;
	}

	public AttributeCertificate(InputStream input) throws IOException,
			Asn1Exception {
		this.readCert(input);
	}

	protected void fillAttribute(Asn1ACAttribute at)
			throws Asn1DecodeContextException {
		Attribute a = new Attribute(at);
		// A later attribute with the same OID replaces the earlier one in the table.
		attributes.put(a.oid, a);
	}

	protected void insertExtension(Asn1Extension e) throws IOException, Asn1Exception {
		Extension ext = new Extension();
		ext.setExtnID(e.extnID.getContextAsString());
		// When the optional critical field is absent, the item keeps the false it was built with
		// in Asn1Extension.
		ext.setCritical(e.critical.getValue());
		ext.setExtnValue(e.extnValue.getContent());

		// Keyed by OID string, so a repeated extension OID keeps only the last one read.
		extensions.put(e.extnID.getContextAsString(), ext);
	}

	protected void fillItems(Asn1AttributeCertificateInfo info)
			throws Asn1Exception, IOException {
		// Every path read here must be present in the decoded tree, because the holder fields, the
		// v2Form issuer and the extensions list are used without null checks.
		version = info.version.getContextAsInt();
		holdIssuerSubjectName = info.holder.baseCertificateID.issuer
				.getContextAsString();
		holdSerialNumber = info.holder.baseCertificateID.serial
				.getContextAsString();
		holdSubjectName = info.holder.entityName.getContextAsString();
		issuerName = info.issuer.v2Form.issuerName.getContextAsString();
		signature = info.signature.algorithm.getContextAsString();
		serialNumber = info.serialNumber.getContextAsString();

		notAfter = info.attrCertValidityPeriod.notAfterTime.getDate();
		notBefore = info.attrCertValidityPeriod.notBeforeTime.getDate();

		// Each decoded attribute element must be an Asn1ACAttribute, or the cast throws
		// ClassCastException.
		for (int i = 0; i < info.attributes.getItems().size(); i++) {
			fillAttribute((Asn1ACAttribute) info.attributes.getItems().get(i));
		}
		Asn1Extensions exts = info.extensions;
		for (int i = 0; i < exts.getItems().size(); i++) {
			insertExtension((Asn1Extension) exts.getItems().get(i));
		}
	}

	/**
	 * fillItems runs before signValue and encode are set, so a failure while filling leaves those
	 * two as they were.
	 */
	public void readCert(KIOStream i) throws IOException, Asn1Exception {

		Asn1AttributeCertificate cert = new Asn1AttributeCertificate();
		cert.readItem(i);
		fillItems(cert.acinfo);
		signValue = cert.signatureValue.getContent();
		encode = cert.acinfo.getEncodeByteArray();

	}

	/**
	 * Wraps the byte array in a KIOStream and parses from it.
	 */
	public void readCert(byte[] i) throws IOException, Asn1Exception {
		readCert(new KIOStream(i));
	}

	public void readCert(InputStream input) throws IOException, Asn1Exception {
		// Loads the input into a buffer and calls head() on it before decoding from that buffer.
		KIOStream t = new KIOStream();
		t.load(input);
		t.head();
		readCert(t);
	}
}
