/*
 * Plain string tree mirroring Asn1BaseTree: each node has a value, an optional set string and
 * ordered children. makeTree converts it into an Asn1BaseTree recursively. setAsn1TreeNode fills
 * it recursively from an Asn1BaseTree. Child order is kept in both directions.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.base.Asn1BaseTree;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class AttributeContentTreeNode {
	private String value = null;
	private String set = null;

	/**
	 * Created lazily by insertNode, so null means no children; getSubsSize then reports 0 and
	 * getSub returns null.
	 */
	private Vector subs = null;

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void insertNode(AttributeContentTreeNode node) {
		if (subs == null)
			subs = new Vector();
		subs.add(node);
	}

	public int getSubsSize() {
		if (subs != null)
			return subs.size();
		return 0;
	}

	/**
	 * When children exist, an out-of-range idx throws from Vector.get. When there are none, any
	 * idx returns null.
	 */
	public AttributeContentTreeNode getSub(int idx) {
		if (subs != null)
			return (AttributeContentTreeNode) subs.get(idx);

		return null;
	}

	/**
	 * Builds depth first: for children A then B, A's whole subtree is built and inserted before
	 * B's. A null set leaves the new tree's set element untouched.
	 */
	public Asn1BaseTree makeTree() throws UnsupportedEncodingException {
		Asn1BaseTree base = new Asn1BaseTree();
		base.getValue().setValue(value);
		if (set != null) {
			base.getSet().setValue(set);			
		} 
		
		if (subs != null) {
			for (int i = 0; i < subs.size(); ++i) {
				AttributeContentTreeNode asub = (AttributeContentTreeNode)subs.get(i);				
				base.getSubs().insertItem(asub.makeTree());
			}
			return base;
		} 
		return base;

	}
	public void setAsn1TreeNode(Asn1BaseTree tree) throws Asn1Exception{
		
		// value and set are copied unconditionally. subs is created only when the decoded tree has
		// children, so a leaf keeps subs null.
		this.value = tree.value.getOctetStringContentAsString();
		this.set = tree.set.getOctetStringContentAsString();
		if (tree.subs.getItems().size() > 0) {
			for (int i = 0; i < tree.subs.getItems().size(); ++i) {
				AttributeContentTreeNode node = new AttributeContentTreeNode();
				node.setAsn1TreeNode((Asn1BaseTree)tree.subs.getItems().get(i));				
				this.insertNode(node);
			}
			return;
		} 
		return;
	}
}
