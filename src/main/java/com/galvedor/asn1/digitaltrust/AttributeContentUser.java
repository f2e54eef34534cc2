/*
 * Decodes a user attribute whose single value carries two octet-string sets, read as roles and
 * then groups. The static helper changedAttributeToDoubleList does the shared work: it checks the
 * value count, parses the value content as an Asn1AttributeCertificateDoubleListContent, and
 * copies both sets into caller-supplied lists. The domain and group attribute classes reuse this
 * helper with their own lists.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public class AttributeContentUser extends AttriubteContent {
	/**
	 * These fields are left without initializers because setValues may run from the superclass
	 * constructor, before any initializer would apply.
	 */
	private OctetStringList roles;
	private OctetStringList groups;
	public AttributeContentUser() {
		super();
	}
	/** 
	 * 构造函数
	 * @param at
	 * @throws NotMineException
	 * @throws UnsupportException
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	
	public AttributeContentUser(Attribute at) throws NotMineException, UnsupportException, IOException,
			Asn1Exception {
		super(at);
	}
	
	public OctetStringList getGroups() {
		return groups;
	}

	public OctetStringList getRoles() {
		return roles;
	}

	public boolean isMyOid(String oid) {
		if (0 != oid.compareTo(Define.AC_ATTRIBUTE_TYPE_ATTR_USER2))
			return false;
		return true;
	}

	public void setValues(Attribute at) throws NotMineException, UnsupportException, IOException, Asn1Exception {
		// The OID is checked before any list is created, so a mismatch leaves the previous roles
		// and groups in place.
		if (!isMyOid(at.oid)) {
			throw new NotMineException("这个不是我的OID " + at.oid);
		}
		this.roles = new OctetStringList();
		this.groups = new OctetStringList(); 
		changedAttributeToDoubleList(at, this.roles, this.groups);
	}
	
	/**
	 * 内共调用
	 * @param at
	 * @throws IOException
	 * @throws UnsupportException
	 */
	public static void changedAttributeToDoubleList(Attribute at, OctetStringList roles, OctetStringList groups) throws IOException,
			UnsupportException, Asn1Exception {
		// Both target lists must be non-null. The first decoded set goes to roles and the second
		// to groups, so callers choose meaning by argument order. Any count other than one,
		// including zero, throws before parsing.
		if (at.values.size() != 1) {
			throw new UnsupportException("当前的属性证书版本中，仅仅支持一个数据个数");
		}
		/** *一定只有一条数据 */
		Asn1Item item = (Asn1Item)at.values.get(0); 
		Asn1AttributeCertificateDoubleListContent ulist = new Asn1AttributeCertificateDoubleListContent();
		// Parses the value's content bytes into the two-set sequence.
		ulist.readItem(item.getContent());
		roles.setAsn1OctetList(ulist.list1);
		groups.setAsn1OctetList(ulist.list2);		
	}
}
