/*
 * Choice over the child items of an Asn1Sequence: one alternative, currentItem, is active, and
 * length, string and write calls all go to it. getSelectItem takes the first child, in insertion
 * order, whose checkTag accepts the tag, and an Asn1Any child accepts any tag. read peeks one byte
 * as the tag, steps back with skip(-1) and lets the chosen child decode from its own tag byte.
 */
package com.galvedor.asn1;

import java.io.IOException;

public class Asn1Choice extends Asn1Sequence{
	private  Asn1Item currentItem=null;

	public boolean checkTag(int tag) {
		try {
			Asn1Item item=getSelectItem(tag);
			if(item!=null)
			    return true;
			else return false;
			
		} catch (Asn1EncodeContextException e) {
			System.out.println(e.getLocalizedMessage());
		}
		// A tag with no alternative is printed and reported as false rather than thrown.
		return false;
	}

	/**
	 * 得到子项
	 * @param tag 标记
	 * @return 子项
	 * @throws Asn1EncodeContextException
	 */
	public Asn1Item getSelectItem(int tag) throws Asn1EncodeContextException {
		 for(int i=0;i<getItems().size();i++){
			 Asn1Item item=(Asn1Item) getItems().get(i);
			 if(item.checkTag(tag)){
				 currentItem=item;
				 return item;
			 }
		 }
		throw new Asn1EncodeContextException("找不到 tag " + tag);
	}

	public int read(IOStream is) throws IOException,Asn1EncodeContextException,Asn1Exception {
		int tag=is.read();
		is.skip(-1);//reset
		currentItem=getSelectItem(tag);
		return currentItem.read(is);
	}

	/**
	 * An alternative must first be chosen by read or getSelectItem, since currentItem starts as
	 * null.
	 */
	public void write(IOStream os) {
		Asn1Item item= getCurrentItem();
		item.write(os);
	}

	public void write(ByteArrayList bl) throws Asn1EncodeContextException{
		Asn1Item item=getCurrentItem();
		item.write(bl);
	}

	public Asn1Item getCurrentItem() {
		return currentItem;
	}
	public String getContextAsString() throws Asn1Exception {
		return currentItem.getContextAsString();
	}
	
	public Asn1Item selectAsn1Item() throws Asn1EncodeContextException{
		return getCurrentItem();
	}

	 public boolean isWantToWrite(){
		Asn1Item item = getCurrentItem();
		return item.isWantToWrite();
	}

	public int getContentLength() throws Asn1EncodeContextException {
		Asn1Item item = selectAsn1Item();
		return item.getLength();
	}

	public void write(KIOStream os) throws Asn1EncodeContextException {
		Asn1Item item = selectAsn1Item();
		item.write(os);
	}
}
