package test.com.ncs.asn1;

import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Generalized;
import com.galvedor.asn1.Asn1Int;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1UTC;
import com.galvedor.asn1.InvalidValueException;
import com.galvedor.asn1.base.name.Asn1Name;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

import junit.framework.TestCase;

/**
 * The DER codec through the library's own items: values set from text come back after
 * encoding() and a read, and malformed text is refused.
 */
public class CodecTest extends TestCase {

	public void testIntFromHex() throws Exception {
		Asn1Int n = new Asn1Int();
		n.setHexStringValue("00FF10");
		byte[] der = n.encoding();
		assertTrue(Arrays.equals(new byte[] { 2, 3, 0, (byte) 0xff, 0x10 }, der));
		Asn1Int o = new Asn1Int();
		o.readItem(der);
		assertEquals("00ff10", o.getContextAsString());
		try {
			n.setHexStringValue("12g4");
			fail("bad hex accepted");
		} catch (InvalidValueException e) {
		}
	}

	public void testIntValueFromStream() throws Exception {
		Asn1Int n = new Asn1Int();
		n.setHexStringValue("0080");
		byte[] der = n.encoding();
		Asn1Int o = new Asn1Int();
		// a stream that has only its first part ready, as from a socket
		o.readItem(new SequenceInputStream(new ByteArrayInputStream(der, 0, 2), new ByteArrayInputStream(der, 2, 2)));
		assertEquals(128, o.getContextAsInt());
	}

	/** Times are written and read in UTC whatever the machine's zone. */
	public void testTimesInUtc() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			Calendar y2k = Calendar.getInstance();
			y2k.setTimeInMillis(946684800000L);
			Asn1UTC utc = new Asn1UTC();
			utc.setTime(y2k);
			assertEquals("000101000000Z", utc.getContextAsString());
			assertEquals(946684800000L, utc.getDate().getTimeInMillis());
			Asn1Generalized gen = new Asn1Generalized();
			gen.setTime(y2k);
			assertEquals("20000101000000Z", gen.getContextAsString());
			assertEquals(946684800000L, gen.getDate().getTimeInMillis());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	public void testLongFormLength() throws Exception {
		Asn1Octstring s = new Asn1Octstring();
		s.setValue(new byte[300]);
		byte[] der = s.encoding();
		assertEquals(304, der.length);
		assertTrue(Arrays.equals(new byte[] { 4, (byte) 0x82, 1, 44 }, Arrays.copyOf(der, 4)));
		Asn1Octstring o = new Asn1Octstring();
		o.readItem(der);
		assertEquals(300, o.getLength());
	}

	public void testOid() throws Exception {
		Asn1Oid oid = new Asn1Oid();
		oid.setOid("1.2.840.113549.1.1.5");
		byte[] der = oid.encoding();
		assertTrue(Arrays.equals(new byte[] { 6, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 5 }, der));
		Asn1Oid o = new Asn1Oid();
		o.readItem(der);
		assertEquals("1.2.840.113549.1.1.5", o.getContextAsString());
		oid = new Asn1Oid();
		oid.setOid("2.999.3");
		o = new Asn1Oid();
		o.readItem(oid.encoding());
		assertEquals("2.999.3", o.getContextAsString());
		String[] bad = { "", "4", "1.2.3.4,5", "1..2", "3.1", "1.40" };
		for (int i = 0; i < bad.length; i++) {
			try {
				new Asn1Oid().setOid(bad[i]);
				fail("accepted " + bad[i]);
			} catch (Asn1EncodeContextException e) {
			}
		}
	}

	public void testNameUtf8AndBmp() throws Exception {
		String text = "cn=张三,ou=test,o=Galvedor,c=CN";
		for (int tag = 12; tag <= 30; tag += 18) {
			Asn1Name name = new Asn1Name(text, tag);
			byte[] der = name.encoding();
			Asn1Name o = new Asn1Name();
			o.readItem(der);
			assertEquals(text, o.getContextAsString());
			String jdk = new X500Principal(der).getName(X500Principal.RFC1779);
			assertEquals("CN=张三, OU=test, O=Galvedor, C=CN", jdk);
		}
		try {
			new Asn1Name("cn=a,cdcn");
			fail("name part without = accepted");
		} catch (Asn1EncodeContextException e) {
		}
	}
}
