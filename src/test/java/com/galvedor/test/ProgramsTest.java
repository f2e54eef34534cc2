package com.galvedor.test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

import junit.framework.TestCase;

/**
 * Each console program on an AC that the attribute-authority stand-in (stubs/) issued into the
 * working folder (target/run), under the file names the program reads.
 */
public class ProgramsTest extends TestCase {

	/** Runs the stand-in, then the program's main; gives what both printed. */
	static String run(String program, String[] programArgs, String acFile, String[] aa) throws Exception {
		return run(program, programArgs, "d:\\temp\\235.ipicp.cer", acFile, aa);
	}

	static String run(String program, String[] programArgs, String cer, String acFile, String[] aa) throws Exception {
		String key = new File(ProgramsTest.class.getResource("/test/com/ncs/asn1/x509/ca.p12").toURI()).getPath();
		String[] fixed = { "--key", key, "--pass", "changeit", "--cert", cer, "--out", acFile, "--serial", "0a", "--days", "30" };
		String[] args = new String[aa.length + fixed.length];
		System.arraycopy(fixed, 0, args, 0, fixed.length);
		System.arraycopy(aa, 0, args, fixed.length, aa.length);
		Method stub = Class.forName("AttributeAuthority").getMethod("main", new Class[] { String[].class });
		stub.invoke(null, new Object[] { args });
		return main(program, programArgs);
	}

	static String main(String program, String[] programArgs) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(buf, true, "UTF-8");
		System.setOut(p);
		System.setErr(p);
		try {
			Class.forName("com.galvedor.test." + program).getMethod("main", new Class[] { String[].class })
					.invoke(null, new Object[] { programArgs });
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buf.toString("UTF-8");
	}

	static void has(String out, String[] lines) {
		assertTrue(out, out.indexOf("Holder Subject\t: cn=bob,c=CN") >= 0);
		assertTrue(out, out.indexOf("Issuer\t\t\t: cn=Test CA,o=Galvedor,c=CN") >= 0);
		for (int i = 0; i < lines.length; i++)
			assertTrue(lines[i] + " missing in\n" + out, out.indexOf(lines[i]) >= 0);
		assertTrue(out, out.indexOf("Exception") < 0);
	}

	static String[] a(String s) {
		return s.split("\\|");
	}

	public void testRole() throws Exception {
		String f = "d:\\temp\\ddddddddddd.dat";
		String out = run("test_Role", new String[0], f, a("--kind|role|--holder|cn=bob,c=CN|--list1|r1,r2|--tree|root[rw](a,b(c))"
				+ "|--ext|1.2.156.901372.311.2.14=角色证书|--ext|1.2.156.901372.311.2.1=id-7"));
		has(out, a(" NO[1] = r2|  Value : root[rw]|    Value : a[null]|      Value : c[null]|证书类型扩展 : 角色属性证书类型"
				+ "|证书名字扩展 : 角色证书|证书ID扩展 : id-7"));

		RandomAccessFile ac = new RandomAccessFile(f, "rw");
		ac.seek(ac.length() / 2);
		int b = ac.read();
		ac.seek(ac.length() / 2);
		ac.write(b ^ 1);
		ac.close();
		out = main("test_Role", new String[0]);
		assertTrue(out, out.indexOf("Holder Subject\t: cn=bob,c=CN") >= 0);
		assertTrue(out, out.indexOf("PublicKeyVerifyWrongSourceException") >= 0);

		out = run("test_Role", new String[0], f, a("--kind|group|--holder|cn=bob,c=CN|--list1|r1"));
		assertTrue(out, out.indexOf("这个不是角色证书") >= 0);
	}

	public void testDomain() throws Exception {
		String out = run("test_Domain", new String[0], "d:\\temp\\host.example.cer", "d:\\temp\\domain.dat", a("--kind|domain|--holder|cn=bob,c=CN|--list1|max1|--list2|min1,min2"));
		has(out, a(" NO[0] = max1| NO[1] = min2|域属性证书类型"));
	}

	public void testGroup() throws Exception {
		String out = run("test_Group", new String[0], "d:\\temp\\group.dat", a("--kind|group|--holder|cn=bob,c=CN|--list1|r1|--list2|g1,g2"));
		has(out, a(" NO[0] = r1| NO[1] = g2|组属性证书类型"));
	}

	public void testUser() throws Exception {
		String out = run("test_User", new String[0], "d:\\temp\\user.dat", a("--kind|user|--holder|cn=bob,c=CN|--list1|r9|--list2|g9"));
		has(out, a(" NO[0] = r9| NO[0] = g9|用户属性证书类型"));
	}

	public void testS() throws Exception {
		String out = run("test_S", new String[0], "d:\\temp\\s.dat", a("--kind|s|--holder|cn=bob,c=CN|--tree|files[r](docs)|--ext|1.2.156.901372.311.2.6=s-1"));
		has(out, a("  Value : files[r]|    Value : docs[null]|资源属性证书类型|资源S证书ID扩展 : s-1"));
	}

	public void testSystem() throws Exception {
		String out = run("test_System", new String[0], "d:\\temp\\system.dat", a("--kind|system|--holder|cn=bob,c=CN|--text|erp|--ext|1.2.156.901372.311.2.3=sys-1"));
		has(out, a("证书内容 ：erp|业务属性证书类型|业务证书ID扩展 : sys-1"));
	}

	public void testWorkflow() throws Exception {
		String out = run("test_Workflow", new String[0], "d:\\temp\\workflow.dat", a("--kind|workflow|--holder|cn=bob,c=CN|--text|approve"));
		has(out, a("证书内容 ：approve|工作流属性证书类型"));
	}

	public void testPolicy() throws Exception {
		String out = run("test_Policy", new String[0], "d:\\temp\\policy.dat", a("--kind|policy|--holder|cn=bob,c=CN|--text|deny-all"));
		has(out, a("证书内容 ：deny-all|策略属性证书类型"));
	}

	public void testTicket() throws Exception {
		String out = run("test_Ticket", new String[] { "ticket.dat" }, "ticket.dat", a("--kind|ticket|--holder|cn=bob,c=CN|--text|t"
				+ "|--ext-hex|1.2.156.901372.311.2.9=80200000|--ext-hex|1.2.156.901372.311.2.12=01"));
		has(out, a("票据T属性证书类型|是否许可签发角色证书 : true|是否许可签发组证书 : false|是否许可签发分级证书 : true|T 证书类型扩展 : 委托类型"));
	}
}
