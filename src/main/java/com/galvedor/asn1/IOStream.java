/*
 * Byte stream contract that KIOStream implements. Asn1Sequence uses skip with a negative count to
 * step back and calls head before getBytes to rewind.
 */
package com.galvedor.asn1;

import java.io.IOException;

public interface IOStream {
	
	public void head();
	
	public void write(byte b);
	public void write(byte[] b,int offset,int length);
	public void write(byte[] b);
	
	public int read() throws IOException;
	
	public void skip(int k) throws IOException;
	
	public int left();
	public int read(byte[] b,int offset,int length) throws IOException; 
	
	public byte[] getBytes();
	 

}
