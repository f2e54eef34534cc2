/*
 * Reads a ticket type code, 1 for delegation, 2 for cooperation, 3 for HIBERARCHY, from the first
 * byte of an extension value; as a subclass of ExtensionCertID it also offers getString on the
 * same bytes.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.x509.Extension;
import com.galvedor.exceptions.UnsupportException;

public class ExtensionTicketType extends ExtensionCertID {
	public static final int CERT_T_TYPE_DELEGATION = 1; // 委托
	public static final int CERT_T_TYPE_COOPERATION = 2; // 协作
	public static final int CERT_T_TYPE_HIBERARCHY = 3; // 分级

	public ExtensionTicketType() {
		super();
	}

	public ExtensionTicketType( Extension e ) throws UnsupportException {
		super( e );
	}

	/**
	 * The byte is signed, so values 0x80 and above come back negative; an empty value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getTCertType() {
		byte[] t = this.getExtnValue();
		return t[0];
	}

	public String getCertTypeDesc() {
		switch ( this.getTCertType() )
		{
			case CERT_T_TYPE_DELEGATION :
				return "委托类型";
			case CERT_T_TYPE_COOPERATION :
				return "协作类型";
			case CERT_T_TYPE_HIBERARCHY :
				return "分级类型";
			default :
				return "未知的类型";
		}
	}

	public boolean isDelegation() {
		if (CERT_T_TYPE_DELEGATION == this.getTCertType() )
		{ return true; }
		return false;
	}

	public boolean isCooperation() {
		if (CERT_T_TYPE_COOPERATION == this.getTCertType() )
		{ return true; }
		return false;
	}

	public boolean isHiberarchy() {
		if (CERT_T_TYPE_HIBERARCHY == this.getTCertType() )
		{ return true; }
		return false;
	}
}
