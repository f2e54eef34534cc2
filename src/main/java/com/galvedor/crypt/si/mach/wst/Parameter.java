/*
 * Output holder that the native calls fill: create reads intValue and sign reads btValue.
 */
package com.galvedor.crypt.si.mach.wst;

public class Parameter {
    public int type;
    public String strValue;
    public int intValue;
    public byte[] btValue;
}
