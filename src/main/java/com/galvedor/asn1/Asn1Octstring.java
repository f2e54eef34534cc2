/*
 * OCTET STRING item; its string getter decodes content with the platform default charset.
 */
package com.galvedor.asn1;

public class Asn1Octstring extends Asn1Item {
	public Asn1Octstring() {
		super(Asn1Object.TYPE_OCTETSTRING);
	}

	/** 获取 字符串
	 * @return
	 * @throws Asn1Exception
	 *
	 */
	public String getOctetStringContentAsString() throws Asn1Exception {
		return getContextAsString();
	}

}
