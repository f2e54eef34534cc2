/*
 * Decodes a domain attribute into maximum and minimum role lists, reusing the user attribute's
 * two-set decoding; only the accepted OID differs.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public class AttriubteContentDomain extends AttriubteContent {

	/**
	 * The first decoded set becomes maxRoles and the second becomes minRoles. Neither has an
	 * initializer, since setValues runs from the superclass constructor.
	 */
	private OctetStringList maxRoles;
	private OctetStringList minRoles;

	public AttriubteContentDomain() {
	}

	/**
	 * 构造函数
	 * 
	 * @param at
	 * @throws NotMineException
	 * @throws UnsupportException
	 * @throws IOException
	 * @throws Asn1Exception
	 */

	public AttriubteContentDomain(Attribute at) throws NotMineException, UnsupportException, IOException,
			Asn1Exception {
		super(at);
	}

	public OctetStringList getMaxRoles() {
		return maxRoles;
	}

	public OctetStringList getMinRoles() {
		return minRoles;
	}

	public boolean isMyOid(String oid) {
		if (0 != oid.compareTo(Define.AC_ATTRIBUTE_TYPE_ATTR_DOMAIN))
			return false;
		return true;
	}

	public void setValues(Attribute at) throws NotMineException, UnsupportException, IOException, Asn1Exception {
		if (!isMyOid(at.oid)) {
			throw new NotMineException("这个不是我的OID " + at.oid);
		}

		// New lists are made only after the OID check passes. The shared helper then rejects any
		// attribute whose value count is not exactly one.
		this.maxRoles = new OctetStringList();
		this.minRoles = new OctetStringList();

		AttributeContentUser.changedAttributeToDoubleList(at, this.maxRoles, this.minRoles);
	}

}
