/*
 * BMPString item that stores text as 2-byte big-endian UTF-16, with setValue(String) replacing the
 * base class's default-charset encoding.
 */
package com.galvedor.asn1;

import java.io.UnsupportedEncodingException;

public class Asn1BmpString extends Asn1Item {

    public Asn1BmpString(){
        super(Asn1Object.TYPE_STRING_BMP);
    }
    public String getContextAsString() throws Asn1DecodeContextException {
        try {
            byte[] con = getContent();
            // Java's UTF-16 decoder reads big-endian when there is no byte-order mark, which
            // matches what setStringContent writes.
            return  new String(con, 0, con.length, "UTF-16");
        } catch (UnsupportedEncodingException e) {
            throw new Asn1DecodeContextException(e.toString());
        }
    }

    public void setValue(String user) throws UnsupportedEncodingException {
       setStringContent(user);
    }

    public void setStringContent(String user) throws UnsupportedEncodingException{
        // Big-endian code units with no byte-order mark, 2 bytes per char.
        setValue(user.getBytes("UTF-16BE"));
    }
}
