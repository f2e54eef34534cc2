/*
 * Reads a certificate-type code from the first byte of an extension's value and answers questions
 * about it: getCertTypeDesc turns the code into a Chinese label, and each isXxxCert check compares
 * it against one constant.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.x509.Extension;
import com.galvedor.exceptions.UnsupportException;

public class ExtensionCertType extends Extension {

	/**
	 * These codes hold the same numbers as Define's CERT_TYPE constants, 1 through 9.
	 */
	public static final int CERT_TYPE_ROLE = 1; // 角色
	public static final int CERT_TYPE_DOMAIN = 2; // 领域
	public static final int CERT_TYPE_GROUP = 3; // 用户组
	public static final int CERT_TYPE_USER = 4; // 用户
	public static final int CERT_TYPE_SYSTEM = 5; // 信息系统
	public static final int CERT_TYPE_RESOURCE = 6; // 资源系统
	public static final int CERT_TYPE_WORKFLOW = 7; // 工作流
	public static final int CERT_TYPE_TICKET = 8; // 票据
	public static final int CERT_TYPE_POLICY = 9; // 策略

	public String getCertTypeDesc() {
		switch ( this.getCertType() )
		{
			case CERT_TYPE_ROLE :
				return "角色属性证书类型";
			case CERT_TYPE_DOMAIN :
				return "域属性证书类型";
			case CERT_TYPE_GROUP :
				return "组属性证书类型";
			case CERT_TYPE_USER :
				return "用户属性证书类型";
			case CERT_TYPE_SYSTEM :
				return "业务属性证书类型";
			case CERT_TYPE_RESOURCE :
				return "资源属性证书类型";
			case CERT_TYPE_WORKFLOW :
				return "工作流属性证书类型";
			case CERT_TYPE_TICKET :
				return "票据T属性证书类型";
			case CERT_TYPE_POLICY :
				return "策略属性证书类型";
			// Any code outside 1 to 9, negative ones included, lands here.
			default :
				return "未知的证书类型";
		}
	}

	public ExtensionCertType() {
		super();
	}

	public ExtensionCertType( Extension e ) throws UnsupportException {
		super( e );
	}

	/**
	 * Only the first value byte counts and Java bytes are signed, so 0x04 gives 4 (user) while
	 * 0x80 or above gives a negative number that matches no code; an empty value makes t[0] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getCertType() {
		byte[] t = this.getExtnValue();
		return t[0];
	}

	/**
	 * Each check calls getCertType again, so it reads the current value bytes on every call.
	 */
	public boolean isRoleCert() {
		if (CERT_TYPE_ROLE == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isDomainCert() {
		if (CERT_TYPE_DOMAIN == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isGroupCert() {
		if (CERT_TYPE_GROUP == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isUserCert() {
		if (CERT_TYPE_USER == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isSystemCert() {
		if (CERT_TYPE_SYSTEM == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isResourceCert() {
		if (CERT_TYPE_RESOURCE == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isWorkFlowCert() {
		if (CERT_TYPE_WORKFLOW == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isTicketCert() {
		if (CERT_TYPE_TICKET == this.getCertType() )
		{ return true; }
		return false;
	}

	public boolean isPolicyCert() {
		if (CERT_TYPE_POLICY == this.getCertType() )
		{ return true; }
		return false;
	}
}
