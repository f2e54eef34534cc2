/*
 * SEQUENCE OF base: decoding uses Asn1OfAction's action, set on first use, and createNewInstance
 * supplies the element items. It is writable when the base check passes or when it has been marked
 * null.
 */
package com.galvedor.asn1;

import com.galvedor.asn1.action.Asn1OfAction;

public  abstract class Asn1Of extends Asn1Sequence{
    protected Asn1Action getAction() {
		if(getRawAction()==null){
			Asn1Action action=Asn1OfAction.getOfAction();
			this.setAction(action);
		}
		return getRawAction();
	}
	abstract public Asn1Item createNewInstance();
	
	   public boolean isWantToWrite(){
	        boolean defck=super.isWantToWrite();
	        if(defck)return defck;
	        if(isOption()){
	        	if(this.getIsNull()){
	        		return true;
	        	}else return false;
	        }else {
	        	if(this.getIsNull()){
	        		return true;
	        	}else {
	        	     return false;
	        	}
	        }
	    }
	   public void write(ByteArrayList bl) throws Asn1EncodeContextException {
		   // With no children, a required item is marked null and written empty, while an optional
		   // one goes to the sequence write.
		   if(this.children()>0){
		   super.write(this,bl);
		   }else {
		   if(!this.isOption()){
		        this.setIsNull();
		        writeToByteArrayList(bl);
		   }else super.write(this,bl);
		   }
	}
}
