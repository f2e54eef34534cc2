/*
 * Stand-in for the attribute authority (AA) that issues the attribute certificates the console
 * programs in com.galvedor.test read. It is not part of this library: it builds one AC with the
 * library's own classes, signs it with a PKCS#12 key made by keytool, and writes the AC and the
 * issuer's certificate. Everything the AC holds comes from the command line.
 *
 * java -cp CLASSPATH stubs/AttributeAuthority.java --key aa.p12 --pass changeit \
 *      --cert ISSUER.cer --out AC.dat --kind role|domain|group|user|s|system|workflow|policy|ticket
 *      --holder DN --serial HEX --days N [--holder-issuer DN] [--holder-serial HEX] [--issuer DN]
 *      [--list1 a,b] [--list2 c,d] [--tree "root[set](child,child(grandchild))"] [--text TEXT]
 *      [--ext OID=TEXT]... [--ext-hex OID=HEX]...
 * The issuer, and the holder's base certificate unless given, are those of the key's certificate;
 * role and s need --tree, system, workflow, policy and ticket need --text.
 */

import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.ac.Asn1ACAttribute;
import com.galvedor.asn1.ac.Asn1AttributeCertificate;
import com.galvedor.asn1.ac.Asn1AttributeCertificateInfo;
import com.galvedor.asn1.base.Asn1Extension;
import com.galvedor.asn1.digitaltrust.Asn1AttributeCertificateDoubleListContent;
import com.galvedor.asn1.digitaltrust.Asn1AttributeCertificateRoleContent;
import com.galvedor.asn1.digitaltrust.AttributeContentTreeNode;
import com.galvedor.asn1.digitaltrust.Define;
import com.galvedor.asn1.x509.Extension;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.crypt.si.Alg;
import com.galvedor.crypt.si.pkcs12.Pkcs12CryptKey;
import com.galvedor.utl.XCh;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeAuthority {

	static final String[][] KINDS = {
		{ "role", Define.AC_ATTRIBUTE_TYPE_ATTR_ROLE2 }, { "domain", Define.AC_ATTRIBUTE_TYPE_ATTR_DOMAIN },
		{ "group", Define.AC_ATTRIBUTE_TYPE_ATTR_GROUP2 }, { "user", Define.AC_ATTRIBUTE_TYPE_ATTR_USER2 },
		{ "s", Define.AC_ATTRIBUTE_TYPE_ATTR_S }, { "workflow", Define.AC_ATTRIBUTE_TYPE_ATTR_W },
		{ "system", Define.AC_ATTRIBUTE_TYPE_ATTR_SYSTEM }, { "policy", Define.AC_ATTRIBUTE_TYPE_ATTR_POLICY },
		{ "ticket", Define.AC_ATTRIBUTE_TYPE_ATTR_T } };

	public static void main(String[] args) throws Exception {
		Map opt = new HashMap();
		List exts = new ArrayList();
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].startsWith("--ext"))
				exts.add(new String[] { args[i], args[i + 1] });
			else
				opt.put(args[i].substring(2), args[i + 1]);
		}
		String oid = null;
		for (int i = 0; i < KINDS.length; i++) {
			if (KINDS[i][0].equals(opt.get("kind")))
				oid = KINDS[i][1];
		}
		if (oid == null)
			usage("--kind");
		Pkcs12CryptKey key = new Pkcs12CryptKey(new FileInputStream(get(opt, "key", null)), get(opt, "pass", null));
		X509Certificate issuerCert = new X509Certificate();
		issuerCert.readCert(key.getCert());

		Asn1AttributeCertificate ac = new Asn1AttributeCertificate();
		Asn1AttributeCertificateInfo info = ac.getInfo();
		info.setVersion(1);
		info.setHolderIssuerName(get(opt, "holder-issuer", issuerCert.getSubject()));
		info.setHolderSerial(get(opt, "holder-serial", issuerCert.getSerialNumber()));
		info.setHolderEntiryName(get(opt, "holder", null));
		info.setCertIssuerName(get(opt, "issuer", issuerCert.getSubject()));
		info.setAlgorithmIdentifier(Alg.OID_SHA1WITHRSAENCRYPT);
		info.setSerial(get(opt, "serial", null));
		Calendar from = Calendar.getInstance();
		Calendar to = (Calendar) from.clone();
		to.add(Calendar.DAY_OF_MONTH, Integer.parseInt(get(opt, "days", null)));
		info.setNotbefore(from);
		info.setNotafter(to);

		Asn1ACAttribute attr = new Asn1ACAttribute();
		attr.setOid(oid);
		int type = Define.Oid2CertType(oid);
		if (type == Define.CERT_TYPE_ROLE) {
			Asn1AttributeCertificateRoleContent role = new Asn1AttributeCertificateRoleContent(tree(opt).makeTree());
			role.otherRoles.setValues(list(opt, "list1"));
			attr.addItem(role.encoding());
		} else if (type == Define.CERT_TYPE_RESOURCE) {
			attr.addItem(tree(opt).makeTree().encoding());
		} else if (type <= Define.CERT_TYPE_USER) {
			Asn1AttributeCertificateDoubleListContent lists = new Asn1AttributeCertificateDoubleListContent();
			lists.setValues(list(opt, "list1"), list(opt, "list2"));
			attr.addItem(lists.encoding());
		} else {
			attr.addItem(get(opt, "text", null));
		}
		info.addAsn1ACAttribute(attr);

		info.addExtension(extension(Define.AC_ATTRIBUTE_EXT_CERTTYPE, new byte[] { (byte) type }));
		for (int i = 0; i < exts.size(); i++) {
			String[] e = (String[]) exts.get(i);
			int eq = e[1].indexOf('=');
			String value = e[1].substring(eq + 1);
			byte[] bytes = e[0].equals("--ext-hex") ? XCh.HexString2ByteArray(value) : value.getBytes();
			info.addExtension(extension(e[1].substring(0, eq), bytes));
		}

		ac.setAlgorithmIdentifier(Alg.OID_SHA1WITHRSAENCRYPT);
		ac.setSignature(key.signDat(Alg.OID_SHA1WITHRSAENCRYPT, info.encoding()));
		new KIOStream(ac.encoding()).save(get(opt, "out", null));
		if (opt.containsKey("cert"))
			new KIOStream(key.getCert()).save((String) opt.get("cert"));
	}

	/** The option's value, else def; with no default the option is required. */
	static String get(Map opt, String name, String def) {
		if (opt.containsKey(name))
			return (String) opt.get(name);
		if (def == null)
			usage("--" + name);
		return def;
	}

	static void usage(String missing) {
		System.err.println(missing + " is missing or wrong: see the top of stubs/AttributeAuthority.java");
		System.exit(2);
	}

	static List list(Map opt, String name) {
		String v = get(opt, name, "");
		return v.length() == 0 ? new ArrayList() : new ArrayList(Arrays.asList(v.split(",")));
	}

	static Asn1Extension extension(String oid, byte[] value) throws Exception {
		Extension e = new Extension();
		e.setExtnID(oid);
		e.setExtnValue(value);
		return X509Certificate.Extension2Asn1Extension(e);
	}

	/**
	 * "value[set](child,child(grandchild))": the set and the children are optional.
	 */
	static AttributeContentTreeNode tree(Map opt) {
		String t = get(opt, "tree", null);
		int[] pos = { 0 };
		return node(t, pos);
	}

	static AttributeContentTreeNode node(String t, int[] pos) {
		AttributeContentTreeNode n = new AttributeContentTreeNode();
		n.setValue(token(t, pos, "[(,)"));
		if (pos[0] < t.length() && t.charAt(pos[0]) == '[') {
			pos[0]++;
			n.setSet(token(t, pos, "]"));
			pos[0]++;
		}
		if (pos[0] < t.length() && t.charAt(pos[0]) == '(') {
			do {
				pos[0]++;
				n.insertNode(node(t, pos));
			} while (pos[0] < t.length() && t.charAt(pos[0]) == ',');
			pos[0]++;
		}
		return n;
	}

	static String token(String t, int[] pos, String stops) {
		int start = pos[0];
		while (pos[0] < t.length() && stops.indexOf(t.charAt(pos[0])) < 0)
			pos[0]++;
		return t.substring(start, pos[0]);
	}
}
