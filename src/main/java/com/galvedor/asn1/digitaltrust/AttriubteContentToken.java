/*
 * Token attribute held as one UTF-8 string; the inherited setValues decodes it, and this class
 * only supplies the accepted OID.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public class AttriubteContentToken extends AttriubteContentString{
	public AttriubteContentToken(){
		
	}
	/**
	 * 构造函数
	 * @param at
	 * @throws NotMineException
	 * @throws UnsupportException
	 * @throws IOException
	 * @throws Asn1Exception
	 */
	
	public AttriubteContentToken(Attribute at) throws NotMineException, UnsupportException, IOException, Asn1Exception{
		super(at);
	}

	public boolean isMyOid(String oid){
		// Exact match only: any other OID makes setValues throw NotMineException, and a null oid
		// throws NullPointerException.
		if (0 != oid.compareTo(Define.AC_ATTRIBUTE_TYPE_ATTR_T))return false;
			return true;
	}
}
