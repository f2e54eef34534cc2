/*
 * Growable in-memory byte buffer that serves both as a write target and a read source through one
 * cursor, pos. Each write sets limit to pos, so limit marks the end of valid data; reads run from
 * pos to limit, and getBytes copies only that span. The array grows by DEFUALT_LENGTH whenever a
 * write reaches its end. The array constructors write their input and then rewind to 0 so it can
 * be read.
 */
package com.galvedor.asn1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class KIOStream implements IOStream
  {    
    static final int DEFUALT_LENGTH=2048;
    private byte [] data;
    private int pos=0;
    private int length=0;
    private int limit=0;

    protected void alloc(int lng){
      if(data==null){
        data=new byte [lng];
        length=lng;
      }else{
        byte [] t=data;
        data=new byte[lng];
        // Growth happens only from set once pos has reached the array's end, so copying the first
        // pos bytes keeps all valid data.
        System.arraycopy(t,0,data,0,pos);
        length=lng;
      }
    }

    /**
     * Keeps the array but makes the stream empty by resetting both the cursor and the end mark.
     */
    public void clr(){
      limit=0;
      pos=0;
    }

    public void head(){
      pos=0;
    }
    
    public KIOStream(byte [] i,int offset,int length) {
    	setData(i, offset, length);
    	head();
    }
    
    public KIOStream(byte[] d) {
    	setData(d, 0, d.length);
    	head();
    }
    
    /**
     * Only reserves capacity; the stream starts empty with limit 0.
     */
    public KIOStream(int length){
      alloc(length);
    }

    public KIOStream() {
      alloc(KIOStream.DEFUALT_LENGTH);
    }


    public void write(byte b){
      set(b);
    }

    public void write(byte [] b,int p,int l)
    {
      // Goes byte by byte through set, so any byte may trigger growth.
      for(int i=0;i<l;i++)set(b[p+i]);
    }
    
    public void write(byte [] b){
      // A null array is ignored rather than failing.
      if(b==null)return;
      write(b,0,b.length);
    }

    protected void set(byte b) {
      if(pos>=length){
        alloc(length+DEFUALT_LENGTH);
      }
      data[pos++]=b;
      // Writing after a rewind moves limit back to the new position, which drops any later bytes
      // from what can be read.
      limit=pos;

    }
    private void setData(byte [] srcData,int offset,int length){
      write(srcData,offset,length);
    }


    public int read() throws IOException {
      if(pos>=limit)throw new IOException("字符流已经结束 pos = " + pos + ",limit = " +  limit);
      if(limit==0)throw new IOException("空字符流");
      // The mask turns the signed byte into 0..255, so a byte value of -1 reads as 255.
      int i=data[pos++];
      return i & 0xff;
    }

    /**
     * 走步，往前或者往后走，但是不能出界
     * @param k int 正就是往前走，负就是往后走
     * @throws IOException
     */
    public void skip(int k) throws IOException{
      //走步
      int j=pos+k;
      // Out-of-range steps are clamped to the ends. For example, with pos 5 and limit 10, skip(-8)
      // sets pos to 0 and skip(7) sets pos to 10.
      if(j>=0 && j<=limit){
        pos=pos+k;
      }else{
        if(j<0){
          pos=0;
        }else if(j>=limit) {
          pos=limit;
        }
      }
    }

    public int left(){
      return limit-pos;
    }

    public int read(byte[] c,int s,int lng) throws IOException{
      for(int i=0;i<lng;i++){
        // Each byte goes through read(), so if fewer than lng bytes remain it throws partway and
        // leaves c partly filled.
        c[s+i]=(byte)read();
      }
      return lng;
    }

    public void save(String f) throws FileNotFoundException,IOException{
      FileOutputStream o=new FileOutputStream(f);
      try{
        // Saves from 0 to limit whatever pos is, unlike getBytes.
        o.write(data,0,limit);
      }finally{
        o.close();
      }
    }

    public void load(String f) throws FileNotFoundException,IOException{
      FileInputStream i=new FileInputStream(f);
      try{
        load(i);
      }finally{
        i.close();
      }
    }

    /**
     * Appends every byte left in the stream, read until its end, at the current position.
     */
    public void load(InputStream i) throws IOException{
      byte [] c=new byte[DEFUALT_LENGTH];
      int n;
      while((n=i.read(c))!=-1)write(c,0,n);
    }

    public byte [] getBytes(){
      // Returns only the bytes from pos on, so callers rewind with head() first to get everything
      // written.
      byte o[]=new byte[limit-pos];
      System.arraycopy(data,pos,o,0,limit-pos);
      return o;
    }
}
