/*
 * Decodes a resources attribute whose single value is one Asn1BaseTree, then converts it into a
 * tree of AttributeContentTreeNode strings.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.asn1.base.Asn1BaseTree;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public class AttriubteContentResources extends AttriubteContent {
	private AttributeContentTreeNode resources;

	public AttributeContentTreeNode getResources() {
		return resources;
	}

	public AttriubteContentResources() {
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

	public AttriubteContentResources(Attribute at) throws NotMineException, UnsupportException, IOException,
			Asn1Exception {
		super(at);
	}

	public boolean isMyOid(String oid) {
		if (0 != oid.compareTo(Define.AC_ATTRIBUTE_TYPE_ATTR_S))
			return false;
		return true;
	}

	public void setValues(Attribute at) throws NotMineException, UnsupportException, IOException,
			Asn1Exception {

		// The node is replaced before the checks, so a call that throws still leaves resources as
		// a new empty node rather than its earlier contents.
		resources = new AttributeContentTreeNode();
		if (!isMyOid(at.oid)) {
			throw new NotMineException("这个不是我的OID " + at.oid);
		}

		if (at.values.size() != 1) {
			throw new UnsupportException("当前的属性证书版本中，仅仅支持一个数据个数");
		}
		Asn1Item item = (Asn1Item)at.values.get(0);
		// The value's content bytes are parsed directly as a tree. The role attribute instead
		// places its tree after a set inside a sequence.
		Asn1BaseTree tree = new Asn1BaseTree();
		tree.readItem(item.getContent()); 
		this.resources.setAsn1TreeNode(tree);
	}
}
