/*
 * Item typed with the universal string type constant, adding no behaviour.
 */
package com.galvedor.asn1;

public class Asn1Universal extends   Asn1Item {
        public Asn1Universal() {
                super(Asn1Object.TYPE_STRING_UNIVERSAL);
        }
        
}
