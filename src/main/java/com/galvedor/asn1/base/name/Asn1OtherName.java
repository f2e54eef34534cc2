/*
 * An OtherName SEQUENCE holding a type OID followed by a value of any type, in that encoding
 * order.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Any;
import com.galvedor.asn1.Asn1Oid;
import com.galvedor.asn1.Asn1Sequence;

public class Asn1OtherName extends Asn1Sequence{
    Asn1Oid typeid  = null;
    Asn1Any value = null;
    public Asn1OtherName()
    {
    	insertItem(typeid = new Asn1Oid());
    	insertItem(value = new Asn1Any());
    }
}
