package com.galvedor.asn1;

public class Asn1Universal extends   Asn1Item {
        public Asn1Universal() {
                // 0x1c is the universal tag for UniversalString.
                super(0x1c);
        }
        
}
