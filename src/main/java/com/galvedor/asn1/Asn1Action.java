package com.galvedor.asn1;

import java.io.IOException;

/**
 * Strategy that decodes one item from a stream into the given referent.
 */
public interface Asn1Action {
	
	/**
	 * 读取流 得到有效长度（包含 长度描述）
	 * @param is
	 * @return try to return available Length
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	int _read(Asn1Item referent,IOStream is)  throws IOException,Asn1Exception;

}
