/*
 * Decodes a role attribute whose single value holds a set of other role names and a resource tree.
 * setValues checks the OID and insists on exactly one value. It reads that value's content into an
 * Asn1AttributeCertificateRoleContent, then copies the set into an OctetStringList and the tree
 * into an AttributeContentTreeNode.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public class AttributeContentRole extends AttriubteContent {
	/**
	 * These fields have no initializers because the superclass constructor calls setValues before
	 * subclass field initializers run. An initializer here would overwrite what setValues stored.
	 */
	private OctetStringList otherRoles;
	private AttributeContentTreeNode resources;

	public OctetStringList getOtherRoles() {
		return otherRoles;
	}
	public AttributeContentTreeNode getResources(){
		return resources;
	}
	/** 
	 * 构造函数
	 * @param at
	 * @throws NotMineException
	 * @throws UnsupportException
	 * @throws IOException
	 * @throws Asn1Exception
	 */

	public AttributeContentRole(Attribute at) throws NotMineException, UnsupportException, IOException, Asn1Exception {
		super(at);
	}

	public AttributeContentRole() {
	}

	public boolean isMyOid(String oid) {
		// compareTo returns 0 only for identical strings, so this is an exact, case-sensitive
		// match. A null oid throws NullPointerException.
		if (0 != oid.compareTo(Define.AC_ATTRIBUTE_TYPE_ATTR_ROLE2))
			return false;
		return true;
	}

	public void setValues(Attribute at) throws NotMineException, UnsupportException, IOException,
			Asn1Exception {

		if (!isMyOid(at.oid)) {
			throw new NotMineException("这个不是我的OID " + at.oid);
		}

		if (at.values.size() != 1) {
			throw new UnsupportException("当前的属性证书版本中，仅仅支持一个数据个数");
		}
		// Fresh holders are created on every successful check, so calling setValues again replaces
		// the earlier results rather than merging with them.
		otherRoles = new OctetStringList();
		resources = new AttributeContentTreeNode();
		Asn1Item item = (Asn1Item)at.values.get(0);
		Asn1AttributeCertificateRoleContent urole = new Asn1AttributeCertificateRoleContent();
		urole.readItem(item.getContent()); 
		this.otherRoles.setAsn1OctetList(urole.otherRoles);
		this.resources.setAsn1TreeNode(urole.resources);

		
	}
}
