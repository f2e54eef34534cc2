/*
 * An explicitly tagged wrapper whose inner item is produced as an Asn1Name. Its text form is just
 * that name's text.
 */
package com.galvedor.asn1.base.name;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1ExplicitSequence;
import com.galvedor.asn1.Asn1Item;

public class Asn1ExplicitName extends Asn1ExplicitSequence {
    public Asn1Item createNewInstance()
    {
    	return new Asn1Name();
    }
    
    public String getContextAsString() throws Asn1Exception
    {
    	return item.getContextAsString();
    }
}
