/*
 * Signs with a fresh device handle on each call, and closes it in finally even if create or sign
 * throws.
 */
package com.galvedor.crypt.si.mach.wst;

public class CryptMachHelper {
    public static byte[] sign(byte[] input,int key,int alg){
        CryptMach m = null;
        try{
            m = new CryptMach();
            m.create();
            return m.sign(input, alg, key);
        }finally{
            if(m!=null)
                m.close();
        }
    }
}
