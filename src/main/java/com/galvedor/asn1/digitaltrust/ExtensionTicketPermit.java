/*
 * Decodes a 32-bit permit bitmask from the first four bytes of an extension value and tests single
 * flags of it. The constructor taking an Extension computes the mask once and stores it in permit;
 * each isPermitXxx method masks that stored value with one flag.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.x509.Extension;
import com.galvedor.exceptions.UnsupportException;

/**
 * 票据T属性证书的Permit数值
 * Permit值是一个无符号整数
 */
public class ExtensionTicketPermit extends Extension {

	public static final int AC_ATTRIBUTE_EXT_PERMIT_ROLE = 0x80000000; // 角色许可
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
	 * Stays 0, so every check returns false, when the no-argument constructor is used.
	 */
	private int permit = 0;

	public ExtensionTicketPermit() {
		super();
	}

	public ExtensionTicketPermit( Extension e ) throws UnsupportException {
		super( e );
		// 前四个字节按大端序组成许可值
		permit = e.getExtnValue()[0] << 24 & 0xff000000;
		permit |= e.getExtnValue()[1] << 16 & 0x00ff0000;
		permit |= e.getExtnValue()[2] << 8 & 0x0000ff00;
		permit |= e.getExtnValue()[3] & 0x000000ff;
	}

	/**
	 * Example: bytes 80 20 00 00 give 0x80200000, a negative int, with the role and HIBERARCHY
	 * flags set.
	 */
	public int getTicketPermit() {
		return permit;
	}

	/**
	 * Testing != 0 rather than > 0 matters here because the role flag is the sign bit.
	 */
	public boolean isPermitRole() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_ROLE ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitGroup() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_GROUP ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitSystem() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_SYSTEM ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitDomain() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_DOMAIN ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitUser() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_USER ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitResource() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_S ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitWorkflow() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_W ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitPolicy() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_P ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitDelegation() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_T_DELEGATION ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitCooperation() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_T_COOPERATION ) != 0 )
		{ return true; }
		return false;
	}

	public boolean isPermitHiberarchy() {
		if ( ( getTicketPermit() & AC_ATTRIBUTE_EXT_PERMIT_T_HIBERARCHY ) != 0 )
		{ return true; }
		return false;
	}
}
