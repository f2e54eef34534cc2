/*
 * Collects encoded blocks in insertion order and joins them into one byte array on encode.
 */
package com.galvedor.asn1;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayList {
        List list=new ArrayList();
        /**
         * 插入一个数据块
         * 
         * @param array
         */
        public void insert(byte array[]){
                        list.add(array);
        }
        
        public int size(){
                return list.size();
        }
        /**
         * Uses two passes: it first sums the lengths to size the result, then copies each block at
         * a running offset. For example, blocks of 2 and 3 bytes give a 5-byte array with the
         * second block at offset 2. An empty list gives a zero-length array.
         */
        byte[] encoding(){                
                int m=0;
                for(int i=0;i<list.size();i++){
                        byte [] s=(byte[])list.get(i);                        
                        m=m+s.length;
                }
                byte[] x=new byte[m];
                m=0;
                for(int i=0;i<list.size();i++){
                        byte [] s=(byte[])list.get(i);
                        System.arraycopy(s,0,x,m,s.length);
                        m=m+s.length;
                }
                return x;
        }
        
        public byte [] encode() {
                return encoding();
        }
        
}
