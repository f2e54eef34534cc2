/*
 * UTF-8 string item: both setters store the string's UTF-8 bytes as content, and
 * getContextAsString decodes the content back from UTF-8.
 */
package com.galvedor.asn1;

import java.io.UnsupportedEncodingException;

public  class Asn1Utf8 extends   Asn1Item {
        public Asn1Utf8() {
                super(Asn1Object.TYPE_STRING_UTF8);
        }

		/**
		 * UTF-8 is a charset every Java platform supports, so the catch only turns the checked
		 * exception into a decode exception.
		 */
		public String getContextAsString() throws Asn1DecodeContextException {
			try {
				byte[] con = getContent();
				return new String(con, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new Asn1DecodeContextException(e.toString());
			}
		}  
        /**
         * 以 UTF-8 字节存储字符串
         * @param val 字符串
         * @throws UnsupportedEncodingException 
         */
        public void setValue(String val) throws UnsupportedEncodingException {
          setStringContent(val);                
        }
		
		public void setStringContent(String val)
				throws UnsupportedEncodingException {
			 // This calls the byte-array overload of setValue, not setValue(String), so the two
			 // setters do not recurse.
			 setValue(val.getBytes("utf-8"));
			
		}        
        
        
}
