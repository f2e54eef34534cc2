/*
 * Offers static helpers that test programs extend to read certificates from files and dump them to
 * standard output. The two readers load a file into a KIOStream and decode either an
 * AttributeCertificate or an X509Certificate from it. The printers write labelled fields, string
 * lists, a nested tree and the attribute certificate's extensions. The tree printer indents
 * through a static counter shared by all callers.
 */
package com.galvedor.test;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.KIOStream;
import com.galvedor.asn1.ac.AttributeCertificate;
import com.galvedor.asn1.digitaltrust.AttributeContentTreeNode;
import com.galvedor.asn1.digitaltrust.Define;
import com.galvedor.asn1.digitaltrust.ExtensionCertID;
import com.galvedor.asn1.digitaltrust.ExtensionCertType;
import com.galvedor.asn1.digitaltrust.ExtensionTicketPermit;
import com.galvedor.asn1.digitaltrust.ExtensionTicketType;
import com.galvedor.asn1.digitaltrust.OctetStringList;
import com.galvedor.asn1.x509.Extension;
import com.galvedor.asn1.x509.X509Certificate;
import com.galvedor.exceptions.UnsupportException;

public abstract class test_Base {

   /**
    * Unlike getCertFromFile, this calls head() on the stream after loading and before readCert;
    * decoding errors leave as the declared exceptions and are not caught here.
    */
   protected static AttributeCertificate getACCertFromFile(String filename) throws Asn1DecodeContextException, Exception{
	KIOStream in = new KIOStream();
	in.load(filename);
	in.head();
	AttributeCertificate cert = new AttributeCertificate();
	cert.readCert(in);
	return cert;
   }

   protected static X509Certificate getCertFromFile(String filename) throws Exception{
		KIOStream in = new KIOStream();
		in.load(filename);
		X509Certificate cert = new X509Certificate();
		cert.readCert(in);
		return cert;
	}

   /**
    * Current indent in spaces; it grows and shrinks by 2 around each tree level and is never
    * negative.
    */
   private static int tables = 0;
	private static void increaseTable(){
		tables += 2;
	}
	private static void decreaseTable(){
		tables -= 2;
		// Clamping at 0 stops an extra decrease from making the width negative, which would leave
		// later increases one level short.
		if(tables<0)
			tables = 0;
	}
	private static void printtab(){
		for(int i=0;i<tables;i++){
			System.out.print(' ');
		}
	}
	
	/**
	 * Prints the node at the current depth, then each child recursively. Starting from 0, the root
	 * is indented 2 spaces, its children 4 and grandchildren 6, and each call restores tables on
	 * return, so siblings share an indent. If getValue or getSub throws, decreaseTable is skipped
	 * and the counter stays raised for later calls.
	 */
	protected static void printTreeNode(AttributeContentTreeNode node){
		increaseTable();
		printtab();
		System.out.println("Value : "+ node.getValue()+ "["+ node.getSet()+"]");
		for(int i=0;i<node.getSubsSize();i++){
			printTreeNode(node.getSub(i));
		}
		decreaseTable();
	}
	
	/**
	 * Prints eight fields, one per line, with tab-padded labels; values are joined by string
	 * concatenation, so a null field shows as "null".
	 */
	protected static void printAttriubteCertificate(AttributeCertificate ac){
	   System.out.println("Version \t\t: "+ ac.getVersion());
	   System.out.println("Holder Issuer\t: "+ ac.getHoldIssuerSubjectName());
	   System.out.println("Holder Serial\t: "+ ac.getHoldSerialNumber());
	   System.out.println("Holder Subject\t: "+ ac.getHoldSubjectName());
	   System.out.println("Issuer\t\t\t: "+ ac.getIssuerName());
	   System.out.println("Serial\t\t\t: "+ ac.getSerialNumber());
	   System.out.println("NotAfter\t\t: "+ ac.getNotAfter());
	   System.out.println("NotBefore\t\t: "+ ac.getNotBefore());
	}

	/**
	 * Prints the heading, then one line per element with its zero-based index; an empty list
	 * prints only the heading.
	 */
	protected static void printStringList(String str,OctetStringList osl){
	   System.out.println(str);
	   for(int i=0;i<osl.getSize();i++){
		   System.out.println(" NO["+i+"] = "+ osl.get(i));
	   }
	}

   
	/**
	 * Prints up to thirteen extensions in a fixed order, each in its own try block, so an
	 * UnsupportException from one wrapper skips only that entry. Any other exception, such as a
	 * ClassCastException from the cast, leaves the method and skips every later block.
	 */
	protected static void printExts(AttributeCertificate ac){
	   
	   try{
		   ExtensionCertType extCertType = new ExtensionCertType((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTTYPE));
		   System.out.println("证书类型扩展 : "+  extCertType.getCertTypeDesc());
	   }catch(UnsupportException e){}
	   

	   try{
		   // Ten of the blocks read their extension through ExtensionCertID and print getString();
		   // only the Define key and the label differ.
		   ExtensionCertID extCertName = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_NAME));
		   System.out.println("证书名字扩展 : "+  extCertName.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_CERTID));
		   System.out.println("证书ID扩展 : "+  extCertID.getString());
	   }catch(UnsupportException e){
	   }
	   
	   try{
		   ExtensionCertID extSystemCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_SYSTEMID));
		   if(extSystemCertID!=null)
			   System.out.println("业务证书ID扩展 : "+  extSystemCertID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extDomainCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_DOMAINID));
		   if(extDomainCertID!=null)
			   System.out.println("域证书ID扩展 : "+  extDomainCertID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extPolicyCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_POLICY));
		   if(extPolicyCertID!=null)
			   System.out.println("策略证书ID扩展 : "+  extPolicyCertID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extSCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_SID));
		   if(extSCertID!=null)
			   System.out.println("资源S证书ID扩展 : "+  extSCertID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extWCertID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_WID));
		   if(extWCertID!=null)
			   System.out.println("工作流证书ID扩展 : "+  extWCertID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extSTID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_SUPERIORTID));
		   if(extSTID!=null)
			   System.out.println("上级T证书ID扩展 : "+  extSTID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   // The permit extension prints a heading followed by ten boolean flags, one per isPermit
		   // method, each on its own line.
		   ExtensionTicketPermit extTPermitID = new ExtensionTicketPermit((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_PERMIT));
		   if(extTPermitID!=null){
			   System.out.println("证书许可");
			   System.out.println("是否许可签发角色证书 : "+  extTPermitID.isPermitRole());
			   System.out.println("是否许可签发组证书 : "+  extTPermitID.isPermitGroup());
			   System.out.println("是否许可签发业务证书 : "+  extTPermitID.isPermitSystem());
			   System.out.println("是否许可签发域证书 : "+  extTPermitID.isPermitDomain());
			   System.out.println("是否许可签发用户证书 : "+  extTPermitID.isPermitUser());
			   System.out.println("是否签发Resource证书 : "+  extTPermitID.isPermitResource());
			   System.out.println("是否许可签发工作流证书 : "+  extTPermitID.isPermitWorkflow());
			   System.out.println("是否许可签发策略证书 : "+  extTPermitID.isPermitPolicy());
			   System.out.println("是否签发委托的T证书"+  extTPermitID.isPermitDelegation());
			   System.out.println("是否许可签发分级证书 : "+  extTPermitID.isPermitHiberarchy());
		   }
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extSuperID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_SUPERIOR));
		   if(extSuperID!=null)
			   System.out.println("上级信息扩展 : "+  extSuperID.getString());
	   }catch(UnsupportException e){
	   }

	   try{
		   ExtensionCertID extSuborID = new ExtensionCertID((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_SUBORDINATE));
		   if(extSuborID!=null)
			   System.out.println("上级信息扩展 : "+  extSuborID.getString());
	   }catch(UnsupportException e){
	   }
	   try{
		   // As the final block, this runs only if no earlier block threw anything other than
		   // UnsupportException.
		   ExtensionTicketType extTCertType = new ExtensionTicketType((Extension)ac.getExtensions().get(Define.AC_ATTRIBUTE_EXT_T_TYPE));
		   if(extTCertType!=null)
			   System.out.println("T 证书类型扩展 : "+  extTCertType.getCertTypeDesc());
	   }catch(UnsupportException e){
	   }
   }
   
   
}
