/*
 * SET OF tree nodes; each element is a new Asn1BaseTree, which makes the tree recursive.
 */
package com.galvedor.asn1.base;

import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.Asn1SetOf;

public class Asn1SetOfBaseTree extends Asn1SetOf {

	public Asn1Item createNewInstance() {
		return new Asn1BaseTree();
	}

}
