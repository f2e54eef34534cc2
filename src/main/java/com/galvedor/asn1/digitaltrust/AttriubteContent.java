/*
 * Abstract base for decoded attribute values of an attribute certificate. The Attribute
 * constructor delegates straight to setValues, so a subclass built that way is filled on
 * construction. The no-argument constructor leaves it empty for a later setValues call.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public abstract class AttriubteContent {

	public AttriubteContent() {
		
	}
	
	public AttriubteContent(Attribute at) throws NotMineException, UnsupportException, IOException,
	Asn1Exception {
		// Runs the subclass override before subclass field initializers execute, so any subclass
		// field set in setValues must not have an initializer.
		setValues(at);
	}
	
	/**
	 * 判断当前属性值是否属于特定的OID
	 * @param oid
	 * @return
	 */
	public abstract boolean isMyOid(String oid);
	/**
	 * 赋值
	 * @param at
	 * @throws NotMineException
	 * @throws UnsupportException
	 * @throws Asn1DecodeException
	 * @throws IOException
	 * @throws Asn1DecodeContextException
	 */
	public abstract void setValues(Attribute at)throws NotMineException, UnsupportException, Asn1DecodeException, IOException, Asn1DecodeContextException, Asn1Exception ;
	
}
