package com.galvedor.asn1;

public class Asn1Bool extends Asn1Item {
	private boolean defval = true;

	public void setDefaultValue(boolean b) {
		defval = b;
	}

	public Asn1Bool() {
		super(Asn1Object.TYPE_BOOLEAN);
	}

	public Asn1Bool(boolean defcheck) {
		super(Asn1Object.TYPE_BOOLEAN);
		setDefaultValue(defcheck);

	}

	public void setValue(boolean value) {
		byte[] buffer = new byte[1];
		buffer[0] = (byte) (value ? 1 : 0);
		setValue(1, buffer);
	}

	/**
	 * get boolean value ,if option item not exist ,return default value
	 * @return
	 * @throws Asn1DecodeContextException
	 */
	public boolean getValue() throws Asn1DecodeContextException {
		// Null means an unset optional item, so the default is returned instead; it is true unless
		// changed.
		Boolean value = getContextAsBeanlean();
		if(value==null){
			return defval; 
		}
		return value;
	}

}
