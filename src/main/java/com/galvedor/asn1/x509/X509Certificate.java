/*
 * Parses a DER X.509 certificate into plain fields, re-encodes those fields into a certificate
 * structure, and uses the stored RSA public key to verify signatures or encrypt data. On the parse
 * path, each readCert overload ends in the KIOStream version, which decodes an Asn1Certificate.
 * fillItems then copies the TBS fields, and readCert keeps the TBS bytes and the raw signature
 * bits. publicKey is shared by Verify, VerifyCert, encrypt and encode, so it must be filled by
 * readCert or setPublicKey before any of them is called. VerifyCert treats this certificate as the
 * issuer and checks another certificate's signature over that certificate's TBS bytes.
 */
package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.InvalidValueException;
import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.base.Asn1Extension;
import com.galvedor.asn1.base.Asn1Extensions;
import com.galvedor.crypt.rsa.RSA;
import com.galvedor.crypt.si.Digest;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnInitializeException;
import com.galvedor.exceptions.UnsupportAlgorithmIdentifier;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Hashtable;

public class X509Certificate {
    private int version;
    private String serialNumber;
    private String signature;
    private String issuer;
    private Calendar notBefore;
    private Calendar notAfter;
    private String subject;
    private String issuerUniqueID;
    private String subjectUniqueID;
    /**
     * Keyed by extension OID string, so a second extension with the same OID replaces the first.
     */
    private Hashtable extensions = new Hashtable();
    private SubjectPublicKeyInfo publicKey;
    
    /**
     * After readCert this holds the DER of the TBS certificate, which is the byte range a
     * signature covers and what VerifyCert on another instance hashes.
     */
    private byte[] encode;
    /**
     * Raw BIT STRING content of the signature, still led by its unused-bits byte, which VerifyCert
     * strips before checking.
     */
    private byte[] signValue;
    public byte[] getSignValue() {
        return signValue;
    }
    public byte[] getEncode() {
        return encode;
    }
    public X509Certificate(){
    	
    }
    /**
     * Parses at once, so a bad stream fails construction with the IOException or Asn1Exception
     * from readCert.
     */
    public X509Certificate(InputStream input) throws IOException, Asn1Exception{
    	readCert(input);
    }
    public String getIssuer() {
        return issuer;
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

    public String getSubject() {
        return subject;
    }

    public String getSubjectUniqueID() {
        return subjectUniqueID;
    }

    public int getVersion() {
        return version;
    }

    public Hashtable getExtensions() {
        return extensions;
    }

    protected void insertExtension(Asn1Extension asn1Extension)
            throws IOException, Asn1Exception {

        Extension ext = null;
        if (asn1Extension.extnID.getContextAsString().equalsIgnoreCase(
                "2.5.29.35")) {
            ext = new ExtensionAuthorityKeyIdentifier();
        } else if (asn1Extension.extnID.getContextAsString().equalsIgnoreCase(
                "2.5.29.14")) {
            ext = new ExtensionSubjectKeyIdentifier();
        } else {
            ext = new Extension();
        }
        ext.setExtnID(asn1Extension.extnID.getContextAsString());
        ext.setCritical(asn1Extension.critical.getValue());
        ext.setExtnValue(asn1Extension.extnValue.getContent());

        this.extensions.put(asn1Extension.extnID.getContextAsString(), ext);
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setIssuerUniqueID(String issuerUniqueID) {
        this.issuerUniqueID = issuerUniqueID;
    }

    public void setNotAfter(Calendar notAfter) {
        this.notAfter = notAfter;
    }

    public void setNotBefore(Calendar notBefore) {
        this.notBefore = notBefore;
    }

    public void setPublicKey(SubjectPublicKeyInfo publicKey) {
        this.publicKey = publicKey;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectUniqueID(String subjectUniqueID) {
        this.subjectUniqueID = subjectUniqueID;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    protected void fillItems(Asn1TBSCertificate tbs) throws IOException, Asn1Exception {
        // A missing explicit version has no content and is stored as 0, the X.509 default of v1.
        if (tbs.version.item.getContent() == null) {
            this.version = 0;
        } else {
            this.version = tbs.version.item.getContextAsInt();
        }
        this.serialNumber = tbs.serialNumber.getContextAsString();
        this.signature = tbs.signature.algorithm.getContextAsString();
        this.issuer = tbs.issuer.getContextAsString();
        this.notBefore = tbs.validity.notbefore.getDate();
        this.notAfter = tbs.validity.notafter.getDate();
        this.subject = tbs.subject.getContextAsString();
        this.issuerUniqueID = tbs.issuerUniqueID.getContextAsString();

        this.encode=tbs.getEncodeByteArray();
        // An existing key object, such as one given to setPublicKey, is reused and has its oid and
        // keyValue overwritten rather than being replaced.
        if(publicKey==null)
        	publicKey=new SubjectPublicKeyInfo();
        this.publicKey.oid=tbs.subjectPublicKeyInfo.algorithm.algorithm
                .getContextAsString();
        this.publicKey.keyValue=tbs.subjectPublicKeyInfo.subjectPublicKey
        		.getContent();
        this.subjectUniqueID = tbs.subjectUniqueID.getContextAsString();
        // extensions
        Asn1Extensions exts = (Asn1Extensions) tbs.extensions.item;
        for (int i = 0; i < exts.getItems().size(); i++) {
            insertExtension((Asn1Extension) exts.getItems().get(i));
        }

    }

    public void readCert(KIOStream stream) throws IOException, Asn1Exception {
        Asn1Certificate cert = new Asn1Certificate();

        stream.head();
        cert.readItem(stream);

        fillItems(cert.tbsCertificate);
        // This replaces the encode value set inside fillItems with the TBS encoding taken from the
        // decoded certificate.
        encode=cert.tbsCertificate.encoding();
        signValue=cert.signatureValue.getContent();
    }

  
    public void readCert(byte[] data) throws IOException, Asn1Exception {
    	readCert(new KIOStream(data));
 	}

    public void readCert(InputStream input) throws IOException, Asn1Exception {
    	KIOStream b=new KIOStream();
    	b.load(input);
    	readCert(b);    	
    }
    public SubjectPublicKeyInfo getPublicKey() {
        return this.publicKey;
    }

   

    /**
     * Decodes an RSAPublicKey SEQUENCE of modulus and public exponent and passes their raw integer
     * contents to RsaPublicKey.
     */
    public RsaPublicKey getRsaPublicKey(KIOStream stream) throws IOException, Asn1Exception {
        Asn1RsaPublicKey publicKey = new Asn1RsaPublicKey();
        publicKey.readItem(stream);
        RsaPublicKey rsaKey = new RsaPublicKey(
                publicKey.modulus.getContent(),
                publicKey.publicExponent.getContent());
        return rsaKey;
    }

    public RsaPublicKey getRsaPublicKey(SubjectPublicKeyInfo key)
            throws IOException, UnsupportAlgorithmIdentifier,
            Asn1Exception {
        // Only the rsaEncryption OID is accepted. Any other OID throws
        // UnsupportAlgorithmIdentifier with the OID appended to the message.
        if (key.oid.compareToIgnoreCase("1.2.840.113549.1.1.1") == 0) {
            // skip the unused-bits byte of the BIT STRING
            KIOStream keyStream = new KIOStream(key.keyValue, 1,
            		key.keyValue.length - 1);
            return getRsaPublicKey(keyStream);
        } else {
            throw new UnsupportAlgorithmIdentifier("不支持的算法"
                    +key.oid);
        }
    }

    /**
     * The caller supplies an already-fed Digest; the int from RSA.Verify is returned unchanged.
     */
    public int Verify(Digest source, byte[] sign)
            throws PublicKeyVerifyDecryptException,
            PublicKeyVerifyDecodeException,
            PublicKeyVerifyWrongSourceException,
            IOException, UnsupportAlgorithmIdentifier,
            Asn1Exception 
            {

        return RSA.Verify(source, sign, getRsaPublicKey(this.publicKey));
    }

    /**
     * The order matters: beginVerify selects the hash by the signature OID, hashData feeds src,
     * and Verify checks sign with this certificate's RSA key.
     */
    public int Verify(String oid, byte[] src, byte[] sign)
            throws PublicKeyVerifyDecryptException,
            PublicKeyVerifyDecodeException,
            PublicKeyVerifyWrongSourceException,
            UnInitializeException,IOException,
            UnsupportAlgorithmIdentifier, Asn1Exception {

        RSA rsa = new RSA();
        rsa.beginVerify(oid);
        rsa.hashData(src);
        return rsa.Verify(sign, getRsaPublicKey(this.publicKey));
    }

    public int VerifyCert(X509Certificate cert)
            throws PublicKeyVerifyDecryptException,
            PublicKeyVerifyDecodeException,
            PublicKeyVerifyWrongSourceException,
            UnInitializeException,
            IOException, UnsupportAlgorithmIdentifier,
            Asn1Exception  {
        // Drops the leading unused-bits byte. For example, a 257-byte raw value for a 2048-bit key
        // leaves a 256-byte sig. An empty raw array makes the new array size -1 and throws
        // NegativeArraySizeException.
        byte[] raw=cert.getSignValue();
		byte[] sig=new byte[raw.length-1];
		System.arraycopy(raw, 1, sig, 0, raw.length-1);
        // The signed certificate's own algorithm OID and TBS bytes are checked against this
        // certificate's key.
        return Verify(cert.getSignature(), cert.getEncode(),sig);
    }
    

    public int VerifyCert(AttributeCertificate cert)
            throws PublicKeyVerifyDecryptException,
            PublicKeyVerifyDecodeException,
            PublicKeyVerifyWrongSourceException,
            UnInitializeException,
            IOException, UnsupportAlgorithmIdentifier, Asn1Exception  {
    	// Same byte stripping as the X509Certificate overload, applied to the attribute
    	// certificate's signature bits.
    	byte[] raw=cert.getSignValue();
		byte[] sig=new byte[raw.length-1];
		System.arraycopy(raw, 1, sig, 0, raw.length-1);
        return Verify(cert.getSignature(), cert.getEncode(),sig);
    }
    
    /**
     * Builds a new Asn1Certificate from the fields. The serial is set from a hex string, names are
     * set as UTF8, and validity is set as GeneralizedTime. The algorithm parameters are NULL, and
     * unique IDs are written only when non-null.
     */
    public byte[] encode() throws InvalidValueException,Asn1EncodeContextException, UnsupportedEncodingException {
    	Asn1Certificate cert=new Asn1Certificate();
    	cert.tbsCertificate.version.setVersion(version);
    	cert.tbsCertificate.serialNumber.setHexStringValue(this.serialNumber);
    	cert.tbsCertificate.signature.algorithm.setOid(signature);
    	cert.tbsCertificate.signature.parameters.toNull();
    	cert.tbsCertificate.issuer.setAsn1NameUtf8(issuer);
    	cert.tbsCertificate.validity.notafter.setGenTime(notAfter);
    	cert.tbsCertificate.validity.notbefore.setGenTime(notBefore);
    	cert.tbsCertificate.subject.setAsn1NameUtf8(subject);
    	
    	publicKey.encode(cert.tbsCertificate.subjectPublicKeyInfo);
    	
    	if(subjectUniqueID!=null)
    		cert.tbsCertificate.subjectUniqueID.setBitHexString(subjectUniqueID);
    	if(issuerUniqueID!=null)
    		cert.tbsCertificate.issuerUniqueID.setBitHexString(issuerUniqueID);
    
    	//insert Extensions
    	Object[] exts=this.extensions.values().toArray();
    	// Hashtable values come out in hash order, so extension order in the output need not match
    	// the order read. An empty table takes the toNull(0x30) branch instead.
    	if(exts.length>0)
    	for(int i=0;i<exts.length;i++){
    		((Asn1Extensions) cert.tbsCertificate.extensions.item).insertItem(Extension2Asn1Extension((Extension)exts[i]));
    	}
    	else
    	{
    		cert.tbsCertificate.extensions.item.toNull(0x30);
    	}
		// The TBS part is encoded before the outer signature fields are filled; the outer
		// algorithm reuses the same OID as the TBS signature field.
		byte[] val=cert.tbsCertificate.encoding();
		//signature algorithm and value
		cert.signatureAlgorithm.algorithm.setOid(signature);
		cert.signatureAlgorithm.parameters.toNull();
		cert.signatureValue.setBitValue(val);
		return cert.encoding();
	}
    
    /**
     * The stream is closed in finally, so it is released even when write throws.
     */
    static void save(String fileName,byte[] data) throws IOException{
      FileOutputStream out=new FileOutputStream(fileName);
      try{
        out.write(data);
      }finally{
        out.close();
      }
    }
    /**
     * Does the reverse of the copy in insertExtension, carrying the OID, the critical flag and the
     * value bytes into a fresh Asn1Extension.
     */
    public static Asn1Extension Extension2Asn1Extension(Extension ext) throws Asn1EncodeContextException{
        Asn1Extension asn1Extension = new Asn1Extension();        
        asn1Extension.extnID.setOid(ext.getExtnID());
        asn1Extension.critical.setValue(ext.isCritical());
        asn1Extension.extnValue.setValue(ext.getExtnValue());        
        return asn1Extension;
      }
    
    /**
     * Encrypts with this certificate's modulus n and exponent e; a non-RSA key fails in
     * getRsaPublicKey before RSA is used.
     */
    public byte[] encrypt(byte[] src) throws UnsupportAlgorithmIdentifier, IOException, Asn1Exception {
    	RSA rsa=new RSA();
    	RsaPublicKey key=getRsaPublicKey(this.publicKey);
    	return rsa.encrypt(src,key.n, key.e);
    }
}
