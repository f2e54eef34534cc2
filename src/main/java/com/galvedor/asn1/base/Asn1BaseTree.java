/*
 * Recursive SEQUENCE node made of a required octet string value, an optional octet string, and an
 * optional set of further nodes of the same type.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.Asn1Sequence;

public class Asn1BaseTree extends Asn1Sequence {

	public Asn1Octstring value;
	public Asn1Octstring set;

	public Asn1SetOfBaseTree subs;

	public Asn1Octstring getSet() {
		return set;
	}

	public Asn1SetOfBaseTree getSubs() {
		return subs;
	}

	public Asn1Octstring getValue() {
		return value;
	}

	public Asn1BaseTree() {
		this.insertItem(value = new Asn1Octstring());
		this.insertItem(set = new Asn1Octstring());
		this.insertItem(subs = new Asn1SetOfBaseTree());
		// Marked optional after insertion; when absent from the input, the tag check lets decoding
		// pass over them.
		set.setOpt();
		subs.setOpt();
	}

}
