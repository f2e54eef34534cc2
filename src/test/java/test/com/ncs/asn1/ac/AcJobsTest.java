package test.com.ncs.asn1.ac;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.ac.Asn1ACAttribute;
import com.galvedor.asn1.ac.Asn1AttributeCertificate;
import com.galvedor.asn1.ac.Asn1AttributeCertificateInfo;
import com.galvedor.asn1.ac.Asn1v2Form;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.base.Asn1BaseTree;
import com.galvedor.asn1.base.Asn1SetOfOctetString;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;
import com.galvedor.asn1.digitaltrust.Asn1AttributeCertificateDoubleListContent;
import com.galvedor.asn1.digitaltrust.Asn1AttributeCertificateRoleContent;
import com.galvedor.asn1.digitaltrust.AttributeContentRole;
import com.galvedor.asn1.digitaltrust.AttributeContentTreeNode;
import com.galvedor.asn1.digitaltrust.AttributeContentUser;
import com.galvedor.asn1.digitaltrust.AttriubteContent;
import com.galvedor.asn1.digitaltrust.AttriubteContentDomain;
import com.galvedor.asn1.digitaltrust.AttriubteContentGroup;
import com.galvedor.asn1.digitaltrust.AttriubteContentPolicy;
import com.galvedor.asn1.digitaltrust.AttriubteContentResources;
import com.galvedor.asn1.digitaltrust.AttriubteContentString;
import com.galvedor.asn1.digitaltrust.AttriubteContentSystem;
import com.galvedor.asn1.digitaltrust.AttriubteContentToken;
import com.galvedor.asn1.digitaltrust.AttriubteContentWorkflow;
import com.galvedor.asn1.digitaltrust.Define;
import com.galvedor.asn1.digitaltrust.ExtensionCertID;
import com.galvedor.asn1.digitaltrust.ExtensionCertType;
import com.galvedor.asn1.digitaltrust.ExtensionTicketPermit;
import com.galvedor.asn1.digitaltrust.ExtensionTicketType;
import com.galvedor.asn1.x509.Extension;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.PublicKeyVerifyDecodeException;
import com.galvedor.exceptions.PublicKeyVerifyDecryptException;
import com.galvedor.exceptions.PublicKeyVerifyWrongSourceException;
import com.galvedor.exceptions.UnsupportException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;

import junit.framework.TestCase;

/**
 * Attribute certificates built with the library's builders, signed with keytool keys, read back,
 * verified, and their digitaltrust contents and extensions decoded.
 */
public class AcJobsTest extends TestCase {

	static InputStream res(String name) {
		return AcJobsTest.class.getResourceAsStream("/test/com/ncs/asn1/x509/" + name);
	}

	static Asn1AttributeCertificate build(String attrOid, byte[] value) throws Exception {
		Asn1AttributeCertificate ac = new Asn1AttributeCertificate();
		Asn1AttributeCertificateInfo info = ac.getInfo();
		info.setVersion(1);
		info.setHolderIssuerName("cn=Test CA,o=Galvedor,c=CN");
		info.setHolderSerial("0abc");
		info.setHolderEntiryName("cn=alice,c=CN");
		info.setCertIssuerName("cn=Test CA,o=Galvedor,c=CN");
		info.setAlgorithmIdentifier(Alg.OID_SHA1WITHRSAENCRYPT);
		info.setSerial(new byte[] { 0x12, 0x34 });
		Calendar from = Calendar.getInstance();
		from.set(2026, 0, 2, 3, 4, 5);
		info.setNotbefore(from);
		info.setNotafter("20361231235959Z");
		Asn1ACAttribute attr = new Asn1ACAttribute();
		attr.setOid(attrOid);
		attr.addItem(value);
		info.addAsn1ACAttribute(attr);
		info.addExtension(X509Certificate.Extension2Asn1Extension(ext(Define.AC_ATTRIBUTE_EXT_CERTTYPE, new byte[] { (byte) Define.Oid2CertType(attrOid) })));
		info.addExtension(X509Certificate.Extension2Asn1Extension(ext(Define.AC_ATTRIBUTE_EXT_PERMIT, new byte[] { (byte) 0xa0, 0x60, 0, 0 })));
		info.addExtension(X509Certificate.Extension2Asn1Extension(ext(Define.AC_ATTRIBUTE_EXT_T_TYPE, new byte[] { 2 })));
		info.addExtension(X509Certificate.Extension2Asn1Extension(ext(Define.AC_ATTRIBUTE_EXT_NAME, "证书名".getBytes())));
		ac.setAlgorithmIdentifier(Alg.OID_SHA1WITHRSAENCRYPT);
		return ac;
	}

	static Extension ext(String oid, byte[] value) {
		Extension e = new Extension();
		e.setExtnID(oid);
		e.setExtnValue(value);
		return e;
	}

	static AttributeCertificate read(Asn1AttributeCertificate ac) throws Exception {
		return new AttributeCertificate(new ByteArrayInputStream(ac.encoding()));
	}

	static byte[] sign(String p12, String alias, String alg, byte[] data) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(res(p12), "changeit".toCharArray());
		Signature s = Signature.getInstance(alg);
		s.initSign((PrivateKey) ks.getKey(alias, "changeit".toCharArray()));
		s.update(data);
		return s.sign();
	}

	public void testBuildReadVerify() throws Exception {
		X509Certificate ca = new X509Certificate(res("ca.cer"));
		Asn1AttributeCertificate ac = build(Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM, "system-1".getBytes());
		Pkcs12CryptKey key = new Pkcs12CryptKey(res("ca.p12"), "changeit");
		ac.setSignature(key.signDat(Alg.OID_SHA1WITHRSAENCRYPT, ac.getInfo().encoding()));
		AttributeCertificate c = read(ac);
		assertEquals(1, c.getVersion());
		assertEquals("cn=Test CA,o=Galvedor,c=CN", c.getHoldIssuerSubjectName());
		assertEquals("0abc", c.getHoldSerialNumber());
		assertEquals("cn=alice,c=CN", c.getHoldSubjectName());
		assertEquals("cn=Test CA,o=Galvedor,c=CN", c.getIssuerName());
		assertEquals(Alg.OID_SHA1WITHRSAENCRYPT, c.getSignature());
		assertEquals("1234", c.getSerialNumber());
		assertEquals(2026, c.getNotBefore().get(Calendar.YEAR));
		assertEquals(5, c.getNotBefore().get(Calendar.SECOND));
		assertEquals(2036, c.getNotAfter().get(Calendar.YEAR));
		assertEquals("system-1", new AttriubteContentSystem((Attribute) c.getAttributes().get(Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM)).getContent());
		assertEquals(4, c.getExtensions().size());
		assertEquals(0, ca.VerifyCert(c));

		byte[] der = ac.encoding();
		// a stream that has only its first part ready, as from a socket
		assertEquals(0, ca.VerifyCert(new AttributeCertificate(new SequenceInputStream(new ByteArrayInputStream(der, 0, 10),
				new ByteArrayInputStream(der, 10, der.length - 10)))));
		der[der.length / 2] ^= 1;
		AttributeCertificate changed = new AttributeCertificate();
		changed.readCert(new KIOStream(der));
		try {
			ca.VerifyCert(changed);
			fail("changed AC accepted");
		} catch (PublicKeyVerifyWrongSourceException e) {
		}

		ac.getInfo().setAlgorithmIdentifier("1.2.840.113549.1.1.4");
		ac.setSignature(sign("ca.p12", "ca", "MD5withRSA", ac.getInfo().encoding()));
		assertEquals(0, ca.VerifyCert(read(ac)));

		ac.setSignature(sign("jdoe.p12", "jdoe", "MD5withRSA", ac.getInfo().encoding()));
		try {
			ca.VerifyCert(read(ac));
			fail("AC signed by another key accepted");
		} catch (PublicKeyVerifyDecryptException e) {
		} catch (PublicKeyVerifyDecodeException e) {
		}
	}

	static Attribute attribute(String oid, Asn1Item content) throws Exception {
		return attribute(oid, content.encoding());
	}

	static Attribute attribute(String oid, byte[] value) throws Exception {
		Asn1ACAttribute attr = new Asn1ACAttribute();
		attr.setOid(oid);
		attr.addItem(value);
		Asn1ACAttribute back = new Asn1ACAttribute();
		back.readItem(attr.encoding());
		return new Attribute(back);
	}

	static List list(String a, String b) {
		return new ArrayList(Arrays.asList(new String[] { a, b }));
	}

	public void testDoubleLists() throws Exception {
		Asn1AttributeCertificateDoubleListContent dl = new Asn1AttributeCertificateDoubleListContent();
		dl.setValues(list("r1", "r2"), list("g1", "g2"));
		AttributeContentUser user = new AttributeContentUser(attribute(Define.AC_ATTRIBUTE_TYPE_ATTR_USER2, dl));
		assertEquals("r2", user.getRoles().get(1));
		assertEquals("g1", user.getGroups().get(0));
		AttriubteContentGroup group = new AttriubteContentGroup(attribute(Define.AC_ATTRIBUTE_TYPE_ATTR_GROUP2, dl));
		assertEquals(2, group.getGroups().getSize());

		dl = new Asn1AttributeCertificateDoubleListContent();
		dl.setFirstList(list("max1", "max2"));
		dl.setSecondList(new ArrayList());
		AttriubteContentDomain domain = new AttriubteContentDomain(attribute(Define.AC_ATTRIBUTE_TYPE_ATTR_DOMAIN, dl));
		assertEquals("max1", domain.getMaxRoles().get(0));
		assertEquals(0, domain.getMinRoles().getSize());
	}

	public void testTrees() throws Exception {
		AttributeContentTreeNode root = new AttributeContentTreeNode();
		root.setValue("root");
		root.setSet("rw");
		AttributeContentTreeNode a = new AttributeContentTreeNode();
		a.setValue("a");
		AttributeContentTreeNode b = new AttributeContentTreeNode();
		b.setValue("b");
		a.insertNode(b);
		root.insertNode(a);

		Asn1AttributeCertificateRoleContent rc = new Asn1AttributeCertificateRoleContent(root.makeTree());
		rc.getOtherRoles().setValues(list("role1", "role2"));
		AttributeContentRole role = new AttributeContentRole(attribute(Define.AC_ATTRIBUTE_TYPE_ATTR_ROLE2, rc));
		assertEquals("role2", role.getOtherRoles().get(1));
		assertEquals("rw", role.getResources().getSet());
		assertEquals("b", role.getResources().getSub(0).getSub(0).getValue());
		assertNull(role.getResources().getSub(0).getSet());

		Asn1BaseTree tree = root.makeTree();
		AttriubteContentResources s = new AttriubteContentResources(attribute(Define.AC_ATTRIBUTE_TYPE_ATTR_S, tree));
		assertEquals("root", s.getResources().getValue());
		assertEquals(1, s.getResources().getSub(0).getSubsSize());

		Asn1SetOfOctetString set = new Asn1SetOfOctetString();
		set.setValues(list("x", "y"));
		Asn1SetOfOctetString setBack = new Asn1SetOfOctetString();
		setBack.readItem(set.encoding());
		assertEquals("y", ((Asn1Octstring) setBack.getItems().get(1)).getOctetStringContentAsString());
	}

	public void testStringsAndRefusals() throws Exception {
		AttriubteContentString[] strings = { new AttriubteContentSystem(), new AttriubteContentWorkflow(),
				new AttriubteContentPolicy(), new AttriubteContentToken() };
		String[] oids = { Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM, Define.AC_ATTRIBUTE_TYPE_ATTR_W,
				Define.AC_ATTRIBUTE_TYPE_ATTR_POLICY, Define.AC_ATTRIBUTE_TYPE_ATTR_T };
		for (int i = 0; i < strings.length; i++) {
			strings[i].setValues(attribute(oids[i], ("text" + i).getBytes()));
			assertEquals("text" + i, strings[i].getContent());
		}
		AttriubteContent[] all = { new AttributeContentRole(), new AttriubteContentDomain(), new AttriubteContentGroup(),
				new AttributeContentUser(), new AttriubteContentResources(), strings[0], strings[1], strings[2], strings[3] };
		for (int i = 0; i < all.length; i++) {
			String mine = i == 4 ? Define.AC_ATTRIBUTE_TYPE_ATTR_S : i < 4 ? "1.2.156.901372.311.1." + (i + 1) : oids[i - 5];
			try {
				all[i].setValues(attribute("1.2.156.901372.311.1.99", "x".getBytes()));
				fail("another OID accepted by " + all[i].getClass());
			} catch (NotMineException e) {
			}
			Asn1ACAttribute two = new Asn1ACAttribute();
			two.setOid(mine);
			two.addItem("a");
			two.addItem("b");
			try {
				all[i].setValues(new Attribute(two));
				fail("two values accepted by " + all[i].getClass());
			} catch (UnsupportException e) {
			}
		}
		assertEquals(Define.CERT_TYPE_RESOURCE, Define.Oid2CertType(Define.AC_ATTRIBUTE_TYPE_ATTR_S));
		assertEquals(Define.CERT_TYPE_SYSTEM, Define.Oid2CertType(Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM));
		assertEquals(-1, Define.Oid2CertType("1.2.3"));
	}

	public void testV2FormMain() throws Exception {
		new File("d:").mkdirs();
		Asn1v2Form.main(new String[0]);
		RandomAccessFile f = new RandomAccessFile("d:/test.ac", "r");
		byte[] written = new byte[(int) f.length()];
		f.readFully(written);
		f.close();
		Asn1SequenceOfGeneralName names = new Asn1SequenceOfGeneralName();
		names.setName("c=cn");
		byte[] inner = names.encoding();
		assertEquals(0x30, written[0]);
		assertEquals(inner.length, written[1]);
		assertTrue(Arrays.equals(inner, Arrays.copyOfRange(written, 2, written.length)));
	}

	public void testExtensionViews() throws Exception {
		AttributeCertificate c = read(build(Define.AC_ATTRIBUTE_TYPE_ATTR_T, "t".getBytes()));
		Hashtable exts = c.getExtensions();
		ExtensionCertType type = new ExtensionCertType((Extension) exts.get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
		assertTrue(type.isTicketCert());
		assertFalse(type.isPolicyCert());
		assertEquals("票据T属性证书类型", type.getCertTypeDesc());
		assertEquals("证书名", new ExtensionCertID((Extension) exts.get(Define.AC_ATTRIBUTE_EXT_NAME)).getString());
		ExtensionTicketPermit permit = new ExtensionTicketPermit((Extension) exts.get(Define.AC_ATTRIBUTE_EXT_PERMIT));
		assertEquals(0xa0600000, permit.getTicketPermit());
		boolean[] flags = { permit.isPermitRole(), permit.isPermitGroup(), permit.isPermitSystem(), permit.isPermitDomain(),
				permit.isPermitUser(), permit.isPermitResource(), permit.isPermitWorkflow(), permit.isPermitPolicy(),
				permit.isPermitDelegation(), permit.isPermitCooperation(), permit.isPermitHiberarchy() };
		boolean[] expected = { true, false, true, false, false, false, false, false, false, true, true };
		assertTrue(Arrays.equals(expected, flags));
		ExtensionTicketType tt = new ExtensionTicketType((Extension) exts.get(Define.AC_ATTRIBUTE_EXT_T_TYPE));
		assertTrue(tt.isCooperation());
		assertEquals("协作类型", tt.getCertTypeDesc());
		try {
			new ExtensionCertID((Extension) exts.get(Define.AC_ATTRIBUTE_EXT_SUPERIOR));
			fail("absent extension accepted");
		} catch (UnsupportException e) {
		}
	}
}
