/*
 * Base for attributes whose single value is plain text. setValues checks the OID through the
 * subclass's isMyOid and requires exactly one value. It then decodes that value's content bytes
 * into content, so subclasses only choose the OID.
 */
package com.galvedor.asn1.digitaltrust;

import com.galvedor.asn1.Asn1DecodeContextException;
import com.galvedor.asn1.Asn1DecodeException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Item;
import com.galvedor.asn1.ac.Attribute;
import com.galvedor.exceptions.NotMineException;
import com.galvedor.exceptions.UnsupportException;

import java.io.IOException;

public abstract class AttriubteContentString extends AttriubteContent {
	/**
	 * 属性值的字符串内容
	 */
	private String content;

	public AttriubteContentString() {

	}
	
	public AttriubteContentString(Attribute at) throws NotMineException, UnsupportException, IOException,
	Asn1Exception {
		super(at);
	}
	
	public String getContent() {
		return content;
	}

	/**
	 * Declares fewer exceptions than the abstract base method, which Java permits for an override.
	 */
	public void setValues(Attribute at) throws NotMineException, UnsupportException, Asn1DecodeException, IOException,
			Asn1DecodeContextException {
		// Checked first, so a foreign attribute fails with NotMineException even when its value
		// count is also wrong.
		if (!isMyOid(at.oid))
			throw new NotMineException("这个不是我的OID " + at.oid);
		if (at.values.size() != 1) {
			throw new UnsupportException("当前的属性证书版本中，仅仅支持一个数据个数");
		}
		/** *读取内容，注意编码格式！ */
		Asn1Item item = (Asn1Item)at.values.get(0);
		// UTF-8, as Asn1ACAttribute.addItem(String) writes it, on every machine.
		this.content = new String(item.getContent(), "UTF-8");
	}

}
