/*
 * Declares a class with an untyped linked list field and an add method that takes one Asn1Item.
 */
package com.galvedor.asn1.bst;

import com.galvedor.asn1.Asn1Item;

import java.util.LinkedList;

public class OItem {
	LinkedList _list = new LinkedList();
	public void add(Asn1Item item){
	}

}
