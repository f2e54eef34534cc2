/*
 * Native entry points. The class initializer loads libjnimachcrypt, so the first use fails if that
 * library cannot be loaded.
 */
package com.galvedor.crypt.si.mach.wst;

public class CryptMachJni {
    static{
        System.loadLibrary("libjnimachcrypt");
    }
    
    public native static int createHandle(Parameter p);
    
    public native static int sign(int handle,int key,int alg,byte[] input,Parameter out);
    
    public native static void closeHandle(int handle);
}
