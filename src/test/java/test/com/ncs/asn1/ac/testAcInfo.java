/*
 * Builds attribute-certificate structures, from names and holders up to a signed certificate, a
 * double list and a content tree, encodes each to bytes, decodes the bytes into a fresh object and
 * prints it. Several encodings are also written to files under the filesystem root through save,
 * which reports write errors but swallows them. Reads go through toStream, so each decoder gets a
 * KIOStream that head() has been called on after the bytes were written. Nothing is asserted; a
 * test fails only if encoding or decoding throws.
 */
package test.com.ncs.asn1.ac;

import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.ac.Asn1ACAttribute;
import com.galvedor.asn1.ac.Asn1AttributeCertificate;
import com.galvedor.asn1.ac.Asn1AttributeCertificateInfo;
import com.galvedor.asn1.ac.Asn1Holder;
import com.galvedor.asn1.ac.Asn1SetOfAttributeValue;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.base.Asn1BaseTree;
import com.galvedor.asn1.base.name.Asn1Name;
import com.galvedor.asn1.base.name.Asn1SequenceOfGeneralName;
import com.galvedor.asn1.digitaltrust.Asn1AttributeCertificateDoubleListContent;
import com.galvedor.asn1.digitaltrust.AttributeContentTreeNode;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import junit.framework.TestCase;

public class testAcInfo extends TestCase {
	/**
	 * Any exception, such as an unwritable path, is printed and not rethrown, so a failed save
	 * never fails the calling test.
	 */
	static void save(String f,byte[] o){
		try {
			FileOutputStream put=new FileOutputStream(f);
			put.write(o);
			put.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	static KIOStream toStream(byte[] s){
		KIOStream j=new KIOStream();
		j.write(s);
		j.head();
		return j;
	}
	public void testAsn1SequenceOfGeneralName() throws Exception{
		Asn1SequenceOfGeneralName a=new Asn1SequenceOfGeneralName();
		a.setName("c=cn,cn=大安定;l=aaaaaaaa,c=cn");
		byte[] b=a.encoding();
		Asn1SequenceOfGeneralName c=new Asn1SequenceOfGeneralName();
		c.read(toStream(b));
		System.out.println("name is "+c.getContextAsString());
	}
	/**
	 * Encodes the same name text once as UTF8 strings and once through setAsn1NameBmp8, printing
	 * source and decoded text for each.
	 */
	void _test(String vaml)throws Exception{
		_testUtf8(vaml);
		_testBmp(vaml);
	}
	void _testUtf8(String value)throws Exception{
		Asn1Name name=new Asn1Name();
		name.setAsn1NameUtf8(value);
		byte[] b=name.encoding();
		Asn1Name o=new Asn1Name();
		o.read(toStream(b));
		System.out.println("name src is "+value);
		System.out.println("name des is "+o.getContextAsString());
	}
	void _testBmp(String value)throws Exception{
		Asn1Name name=new Asn1Name();
		name.setAsn1NameBmp8(value);
		byte[] b=name.encoding();
		Asn1Name o=new Asn1Name();
		o.read(toStream(b));
		System.out.println("name src is "+value);
		System.out.println("name des is "+o.getContextAsString());
	}
	public void testAsn1Name() throws Exception{
		_test("c=cn,cn=盎司带");
	}	
	public void testAsn1Holder()throws Exception{
		Asn1Holder h=new Asn1Holder();
		h.getIssuer().setSerial("ab");
		h.getIssuer().setIssuerName("cn=测试");
		h.setEntiryName("c=cnasdfad");
		byte[] b=h.encoding();
		save("/holder.dat",b);
		Asn1Holder o=new Asn1Holder();
		o.read(toStream(b));
		System.out.println(o);
	}
	
	public void _testMakeAcinfo(Asn1AttributeCertificateInfo info)throws Exception{
		info.setVersion(1);
		info.setAlgorithmIdentifier("1.2.2.3.4.5.6");
		info.setCertIssuerName("cn=cert issuer name ,c=cn");
		info.setHolderEntiryName("cn=holder entiry name,c=cn");
		info.setHolderIssuerName("cn=holder issuer name,c=cn");
		info.setHolderSerial("abcdef");
		info.setNotafter(Calendar.getInstance());
		info.setNotbefore(Calendar.getInstance());
		info.setSerial("012345");
		Asn1ACAttribute attr=new Asn1ACAttribute();
		attr.setOid("1.2.3");
		// The cast assumes the attribute's item is an Asn1SetOfAttributeValue; the octet string
		// inserted into it becomes the attribute's single value.
		Asn1SetOfAttributeValue vls=(Asn1SetOfAttributeValue) attr.getItem();
		Asn1Octstring v=new Asn1Octstring();
		v.setValue("aaaaaaaa");
		vls.insertItem(v);
		info.addAsn1ACAttribute(attr);
	}
	
	public void testMakeDoubleList()throws Exception{
		Asn1AttributeCertificateDoubleListContent dl=new Asn1AttributeCertificateDoubleListContent();
		List a=new ArrayList();
		a.add("l1-1");
		a.add("l1-2");
		a.add("l1-3");
		List b=new ArrayList();
		b.add("l2-1");
		b.add("l2-2");
		b.add("l2-3");
		// Two lists of three strings each; the decoded object's printed form is the only result,
		// checked by eye.
		dl.setValues(a, b);
		
		byte[] x=dl.encoding();
		save("/dblist.dat",x);
		Asn1AttributeCertificateDoubleListContent o=new Asn1AttributeCertificateDoubleListContent();
		o.read(toStream(x));
		System.out.println(o);		
	}
	
	public void testMakeAc()throws Exception{
		Asn1AttributeCertificate ac=new Asn1AttributeCertificate();
		_testMakeAcinfo(ac.getInfo());
		ac.setAlgorithmIdentifier("1.2.3.45");
		ac.setSignature("aaaa".getBytes());
		byte[] b=ac.encoding();
		save("/accert.dat",b);
		// Decoding here uses the AttributeCertificate constructor on an input stream instead of
		// read(toStream(...)).
		AttributeCertificate c=new AttributeCertificate(new ByteArrayInputStream(b));
		System.err.println("ac = "+c.toString());
		
	}
	/**
	 * With a null list the node is returned as a leaf; otherwise each element, which must be an
	 * AttributeContentTreeNode, is inserted as a child in list order.
	 */
	public AttributeContentTreeNode maketreeNode(String v,String s,List lst){
		AttributeContentTreeNode n=new AttributeContentTreeNode();
		n.setValue(v);
		n.setSet(s);
		if(lst!=null){
			for(int i=0;i<lst.size();i++){
				n.insertNode((AttributeContentTreeNode)lst.get(i));
			}			
			return n;
		}
		return n;
	}
	public AttributeContentTreeNode maketreeNode(String v,String s){
		return maketreeNode(v,s,null);
	}
	public AttributeContentTreeNode maketreeNode(String v){
		return maketreeNode(v,null,null);
	}
	/**
	 * Creates size nodes named prefix plus index, e.g. size 2 and "n1-" give "n1-0" and "n1-1".
	 * Every node gets the same sub list, so the same child objects are inserted under each one.
	 */
	public List makeTreeList(int size,String prefix,List sub){
		List l=new ArrayList();
		for(int i=0;i<size;i++){
			l.add(maketreeNode(prefix+i,null,sub));
		}
		return l;
	}

	public void testTreeNode()throws Exception{
		// Root "n1" with two leaf children "n1-0" and "n1-1"; makeTree turns this node structure
		// into an Asn1BaseTree for encoding.
		AttributeContentTreeNode n1=this.maketreeNode("n1",null,makeTreeList(2,"n1-",null));
		Asn1BaseTree tree=n1.makeTree();
		byte[] b=tree.encoding();
		save("/tree.dat",b);
		Asn1BaseTree c=new Asn1BaseTree();
		c.read(toStream(b));
		System.err.println("tree = "+c.toString());
		
	}
	
	/**
	 * Runs the tree test directly, outside a JUnit runner.
	 */
	public static void main(String[] args)throws Exception {
		testAcInfo a=new testAcInfo();
		a.testTreeNode();
	}
}
