/*
 * Round-trips dotted OID strings through Asn1Oid encoding and decoding; t expects the decoded text
 * to equal the input ignoring case, and t1 expects it to differ.
 */
package test.com.ncs.asn1;

import com.galvedor.asn1.Asn1Oid;

import junit.framework.TestCase;

public class Asn1OidTest extends TestCase {
	protected void t1(String name){
		t_base(name,false);
	}

	protected void t(String name){
		t_base(name,true);
	}

	protected void t_base(String name,boolean tf){
		try {
			Asn1Oid n=new Asn1Oid();
			n.setOid(name);
			byte[] out=n.encoding();
			Asn1Oid o=new Asn1Oid();
			o.readItem(out);
			String outname=o.getContextAsString();

			if(tf)
				assertTrue(outname.equalsIgnoreCase(name));
			else
				assertTrue(!outname.equalsIgnoreCase(name));
		} catch (Exception e) {
			// Exceptions are printed for both kinds of case, so a thrown exception never fails the
			// test; assertion failures are Errors and pass through this catch.
			System.out.println(e.getLocalizedMessage());
		}
	}

	public void testAsn1Oid() {
		t("1.2.3.4.5");
		t("1.2.5");
		t("1.2.3.4.51111111");
		t("1.2.3.4,5");
	}
	public void testAsn1Oid2() {
		t1("");
		t1("4");
		t1("a");
		t1("dddddd");
	}
}
