/*
 * Models an ASN.1 sequence holding a set of octet strings followed by an optional tree element.
 * Both constructors go through init, which inserts the set first and then the tree.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Sequence;
import com.galvedor.asn1.base.Asn1BaseTree;
import com.galvedor.asn1.base.Asn1SetOfOctetString;

public class Asn1AttributeCertificateRoleContent extends Asn1Sequence {
	public Asn1SetOfOctetString otherRoles = null;
	public Asn1BaseTree resources = null;

	public Asn1AttributeCertificateRoleContent() {
		this.init(null);
	}

	/**
	 * A null tree falls back to a new empty Asn1BaseTree, so resources is never null after
	 * construction. Either way the tree is marked optional.
	 */
	void init(Asn1BaseTree t) {
		otherRoles = new Asn1SetOfOctetString();
		this.insertItem(otherRoles);
		if (t != null) {
			resources = t;
			this.insertItem(t);
		} else {
			resources = new Asn1BaseTree();
			this.insertItem(resources);
		}
		resources.setOpt();

	}

	public Asn1AttributeCertificateRoleContent(Asn1BaseTree dir) {
		init(dir);
	}

	public Asn1SetOfOctetString getOtherRoles() {
		return otherRoles;
	}

	public Asn1BaseTree getResources() {
		return resources;
	}

}
