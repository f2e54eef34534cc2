/*
 * Round-trips integers through Asn1Int, built either from hex text or from a BigInteger, and
 * compares the decoded hex with the input ignoring case. t expects every round trip to match, and
 * t1 expects every one to differ or to throw.
 */
package test.com.ncs.asn1;

import com.galvedor.asn1.Asn1Int;
import com.galvedor.utl.XCh;

import java.math.BigInteger;

import junit.framework.TestCase;

public class Asn1IntTest extends TestCase {
	protected void t1(String name){
		t_base(name,false);
		t_base1(name,false);
	}

	protected void t(String name){
		t_base(name,true);
		t_base1(name,true);
	}

	/**
	 * The hex text goes straight into setHexStringValue and a fresh Asn1Int decodes the encoding.
	 * equalsIgnoreCase lets an upper-case input such as "1234567890ABCDEF" match lower-case
	 * output.
	 */
	protected void t_base(String name,boolean tf){
		// An exception fails a case that must round trip; for the others it is only printed.
		try {
			Asn1Int n=new Asn1Int();
			n.setHexStringValue(name);
			byte[] out=n.encoding();
			Asn1Int o=new Asn1Int();
			o.readItem(out);
			String outname=o.getContextAsString();

			if(tf)
				assertTrue(outname.equalsIgnoreCase(name));
			else
				assertTrue(!outname.equalsIgnoreCase(name));
		} catch (Exception e) {
			// fail throws, so the message below is printed only for cases expected to differ.
			if(tf)
				fail(e.toString());
			System.out.println(e.getLocalizedMessage());
		}
	}
	protected void t_base1(String name,boolean tf){
		try {
			byte[] out=XCh.HexString2ByteArray(name);

			// Signum 1 reads the bytes as a non-negative magnitude, so a leading byte of 0x80 or
			// above does not make the value negative.
			BigInteger b=new BigInteger(1, out);
			Asn1Int n1=new Asn1Int();
			n1.setValue(b);
			out=n1.encoding();
			Asn1Int o=new Asn1Int();
			o.readItem(out);
			String outname=o.getContextAsString();

			if(tf)
				assertTrue(outname.equalsIgnoreCase(name));
			else
				assertTrue(!outname.equalsIgnoreCase(name));
		} catch (Exception e) {
			if(tf)
				fail(e.toString());
			System.out.println(e.getLocalizedMessage());
		}
	}

	/*
	 * Test method for 'com.galvedor.asn1.Asn1Int.Asn1Int()'
	 */
	public void testAsn1Int() {
		t("1234567890abcdef");
		t("1234567890ABCDEF");
	}
	public void testAsn1Int1() {
		t1("");
		t1("1");
		t1("123g");
		t1("123g");
	}
	public void testAsn1Int2() {
		t1("");
		t1("1");
		t1("123g");
		t1("123g");
	}

}
