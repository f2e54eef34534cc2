/*
 * Wildcard item: while _tag is -1, checkTag accepts any tag and adopts it, then matches only that
 * tag.
 */
package com.galvedor.asn1;

public class Asn1Any extends Asn1Item {
	public Asn1Any() {
		super(0);
	}
	public void setTag(int tag){
		super.setTag(tag);
		this._tag=tag;
	}
	
	public boolean checkTag(int tag) {
		if(_tag==-1)
		{//无约束
			this.setTag(tag);
			return true;
		}else 
		{
			if(this._tag==tag)
				return true;
			else return false;
		}
	}
	int _tag=-1;

}
