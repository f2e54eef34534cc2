/*
 * Collects the shared constants for attribute certificates: string OIDs for certificate extensions
 * and for attribute types, integer certificate-type codes from 1 to 9, and single-bit permit
 * flags. Oid2CertType is the only logic here, turning an attribute-type OID into its
 * certificate-type code. The OID suffixes and the codes do not line up one to one, so callers must
 * go through that method rather than read the last arc of the OID.
 */
package com.galvedor.asn1.digitaltrust;

public class Define
{

	/*
	 * extension oid define
	 */
	public static final String AC_ATTRIBUTE_EXT_CERTID = "1.2.156.901372.311.2.1"; // 证书唯一标识符
	public static final String AC_ATTRIBUTE_EXT_CERTTYPE = "1.2.156.901372.311.2.2"; // 证书类型
	public static final String AC_ATTRIBUTE_EXT_SYSTEMID = "1.2.156.901372.311.2.3"; // 系统唯一标识符
	public static final String AC_ATTRIBUTE_EXT_DOMAINID = "1.2.156.901372.311.2.4"; // 域唯一标识符
	public static final String AC_ATTRIBUTE_EXT_POLICY = "1.2.156.901372.311.2.5"; // 策略唯一标识符
	public static final String AC_ATTRIBUTE_EXT_SID = "1.2.156.901372.311.2.6"; // 资源唯一标识符
	public static final String AC_ATTRIBUTE_EXT_WID = "1.2.156.901372.311.2.7"; // 工作流唯一标识符
	public static final String AC_ATTRIBUTE_EXT_SUPERIORTID = "1.2.156.901372.311.2.8"; // 所属T证书的唯一标识符
	public static final String AC_ATTRIBUTE_EXT_PERMIT = "1.2.156.901372.311.2.9"; // 许可权限
	public static final String AC_ATTRIBUTE_EXT_SUPERIOR = "1.2.156.901372.311.2.10"; // 上级证书
	public static final String AC_ATTRIBUTE_EXT_SUBORDINATE = "1.2.156.901372.311.2.11"; // 下级证书列表
	public static final String AC_ATTRIBUTE_EXT_T_TYPE = "1.2.156.901372.311.2.12"; // T证书的类型
	public static final String AC_ATTRIBUTE_EXT_T_LIMIT = "1.2.156.901372.311.2.13"; // T证书的使用次数限制
	public static final String AC_ATTRIBUTE_EXT_NAME = "1.2.156.901372.311.2.14"; // 证书名称
	public static final String AC_ATTRIBUTE_EXT_ACCOUNT = "1.2.156.901372.311.2.15"; // 账号
	public static final String AC_ATTRIBUTE_EXT_TOP = "1.2.156.901372.311.2.16"; // 是否终端证书
	public static final String AC_ATTRIBUTE_EXT_LOCK_BEGIN = "1.2.156.901372.311.2.17"; // 锁定开始时间
	public static final String AC_ATTRIBUTE_EXT_LOCK_END = "1.2.156.901372.311.2.18"; // 锁定结束时间

	/*
	 * ac attribute define
	 */
	public static final String AC_ATTRIBUTE_TYPE_ATTR_ROLE2 = "1.2.156.901372.311.1.1"; // 角色 实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_DOMAIN = "1.2.156.901372.311.1.2"; // 域 实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_GROUP2 = "1.2.156.901372.311.1.3"; // 组 实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_USER2 = "1.2.156.901372.311.1.4"; // 用户 实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_S = "1.2.156.901372.311.1.5"; // 业务S实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_W = "1.2.156.901372.311.1.6"; // 工作流W实体
	public static final String AC_ATTRIBUTE_TYPE_ATTR_SYSTEM = "1.2.156.901372.311.1.7"; // 系统 实体,系统是一个等同于角色的实体，但是系统有证书
	public static final String AC_ATTRIBUTE_TYPE_ATTR_POLICY = "1.2.156.901372.311.1.8"; // 策略
	public static final String AC_ATTRIBUTE_TYPE_ATTR_T = "1.2.156.901372.311.1.9"; // 票据T

	/*
	 * ac attribute value define
	 */
	public static final int CERT_TYPE_ROLE = 1; // 角色 实体
	public static final int CERT_TYPE_DOMAIN = 2; // 域 实体
	public static final int CERT_TYPE_GROUP = 3; // 组织 实体
	public static final int CERT_TYPE_USER = 4; // 用户 实体
	public static final int CERT_TYPE_SYSTEM = 5; // 应用系统实体 , 及次系统三元组不属于角色，但有证书属性用之证明
	public static final int CERT_TYPE_RESOURCE = 6; // 资源S 实体
	public static final int CERT_TYPE_WORKFLOW = 7; // 工作流W 实体
	public static final int CERT_TYPE_TICKET = 8; // 票据T 实体
	public static final int CERT_TYPE_POLICY = 9; // 策略 实体

	/*
	 * ac attribute permit invoke
	 */
	public static final int AC_ATTRIBUTE_EXT_PERMIT_ROLE = 0x80000000; // 角色许可
	/**
	 * Each permit flag is one bit, from bit 31 for roles down to bit 21 for the ticket HIBERARCHY
	 * flag, so flags combine with | and are tested with & against zero; the role flag is the int
	 * sign bit, so any value holding it is negative and a > 0 test would miss it.
	 */
	public static final int AC_ATTRIBUTE_EXT_PERMIT_GROUP = 0x40000000; // 组许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_SYSTEM = 0x20000000; // 系统许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_DOMAIN = 0x10000000; // 域许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_USER = 0x8000000; // 用户许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_S = 0x4000000; // 资源S 委托许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_W = 0x2000000; // 工作流W 委托许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_P = 0x1000000; // 策略 委托许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_T_DELEGATION = 0x800000; // 票据T的委托许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_T_COOPERATION = 0x400000; // 票据T的协作许可
	public static final int AC_ATTRIBUTE_EXT_PERMIT_T_HIBERARCHY = 0x200000; // 票据T的划分许可

	/**
	 * Compares the OID against each of the nine attribute-type OIDs in turn and returns the
	 * matching CERT_TYPE code, 1 to 9, the same numbers ExtensionCertType declares for the byte it
	 * reads.
	 */
	public static int Oid2CertType( String oid )
	{
		if ( AC_ATTRIBUTE_TYPE_ATTR_ROLE2.equals( oid ) ) return CERT_TYPE_ROLE;
		if ( AC_ATTRIBUTE_TYPE_ATTR_DOMAIN.equals( oid ) ) return CERT_TYPE_DOMAIN;
		if ( AC_ATTRIBUTE_TYPE_ATTR_GROUP2.equals( oid ) ) return CERT_TYPE_GROUP;
		if ( AC_ATTRIBUTE_TYPE_ATTR_USER2.equals( oid ) ) return CERT_TYPE_USER;
		// The suffix does not give the code: the resource OID ending in .1.5 yields 6, the
		// workflow OID .1.6 yields 7, and the system OID .1.7 yields 5.
		if ( AC_ATTRIBUTE_TYPE_ATTR_S.equals( oid ) ) return CERT_TYPE_RESOURCE;
		if ( AC_ATTRIBUTE_TYPE_ATTR_W.equals( oid ) ) return CERT_TYPE_WORKFLOW;
		if ( AC_ATTRIBUTE_TYPE_ATTR_SYSTEM.equals( oid ) ) return CERT_TYPE_SYSTEM;
		if ( AC_ATTRIBUTE_TYPE_ATTR_POLICY.equals( oid ) ) return CERT_TYPE_POLICY;
		if ( AC_ATTRIBUTE_TYPE_ATTR_T.equals( oid ) ) return CERT_TYPE_TICKET;
		// Any other string, null included since equals on a constant returns false for a null
		// argument, yields -1, which lies outside the 1 to 9 code range.
		return -1;
	}
}
