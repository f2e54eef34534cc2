/*
 * Collects the contents of ASN.1 octet strings as Java Strings in insertion order, either one item
 * at a time or from a whole set.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Octstring;
import com.galvedor.asn1.base.Asn1SetOfOctetString;

import java.util.Vector;

public class OctetStringList {

	private Vector list;

	public OctetStringList() {
		list = new Vector();
	};

	public void addItem( Asn1Octstring item ) throws Asn1Exception {
		list.add( item.getOctetStringContentAsString() );
	}

	public int getSize() {
		return list.size();
	}

	public String get( int index ) {
		return ( String ) list.get( index );
	}

	public void setAsn1OctetList( Asn1SetOfOctetString lt ) throws Asn1Exception {
		// Appends without clearing, so loading two sets keeps both sets' entries, duplicates
		// included.
		for ( int i = 0; i < lt.getItems().size(); i++ )
		{
			addItem( ( Asn1Octstring ) lt.getItems().get( i ) );
		}
	}
}
