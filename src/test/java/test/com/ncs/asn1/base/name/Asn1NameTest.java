/*
 * Round-trips distinguished-name strings through Asn1Name with UTF8 encoding and compares the
 * decoded text with the input ignoring case; t expects a match and t1 a mismatch. Each encoding is
 * also saved to one fixed file, which ends up holding the last case run. testAsn1Name3 decodes a
 * name from another file through the stream constructor.
 */
package test.com.ncs.asn1.base.name;

import com.galvedor.asn1.base.name.Asn1Name;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import junit.framework.TestCase;

public class Asn1NameTest extends TestCase {
	protected void t1(String name){
		t_base(name,false);
	}

	protected void t(String name){
		t_base(name,true);
	}
	static void save(String f,byte[] o){
		try {
			FileOutputStream put=new FileOutputStream(f);
			put.write(o);
			put.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void t_base(String name,boolean tf){
		try {
			Asn1Name n=new Asn1Name();
			n.setAsn1NameUtf8(name);
			byte[] out=n.encoding();
			// Saving comes before decoding, so the file is written even when decoding later
			// throws.
			save("d:/name.dat",out);
			Asn1Name o=new Asn1Name();
			o.readItem(out);
			String outname=o.getContextAsString();

			if(tf)
				assertTrue(outname.equalsIgnoreCase(name));
			else
				assertTrue(!outname.equalsIgnoreCase(name));
		} catch (Exception e) {
			// Exceptions are only printed, so neither kind of case fails on one; assertion
			// failures are Errors and are not caught here.
			System.out.println(e.getLocalizedMessage());
		}
	}

	public void testAsn1Name() {
		t("c=cn");
		t("cn=zhangsan,c=cn");
		t("cn=张三,c=中国");
		t("e=asdfasdf,cn=张三,c=中国");
		t("ou=test,cn=张三,c=中国");
		t("l=asdf,o=张三,ou=test,cn=张三,c=中国");
	}
	public void testAsn1Name1() {
		t1("cd=cn");
		t1("cdcn");
		t1("cdcn=");
		t1("=cdcn");
		t1("=cdcn=");
		t1("=cd=cn=");
		t1("cd=,cn=");
	}

	public static void testAsn1Name3(){
		try {
			FileInputStream in=new FileInputStream("d:/_name.dat");
			try {
				Asn1Name n=new Asn1Name(in);
				System.out.println(n.getContextAsString());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] a){
		testAsn1Name3();
	}
}
