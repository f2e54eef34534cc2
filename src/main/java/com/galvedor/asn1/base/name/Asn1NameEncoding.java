/*
 * Holds one package-private method that takes a name string and returns without using it.
 */
package com.galvedor.asn1.base.name;

public class Asn1NameEncoding {

    
    void encoding(String name)
    {
        
    }
}
