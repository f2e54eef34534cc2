package com.galvedor.asn1.x509;

import com.galvedor.asn1.Asn1Choice;
import com.galvedor.asn1.Asn1EncodeContextException;
import com.galvedor.asn1.Asn1Exception;
import com.galvedor.asn1.Asn1Generalized;
import com.galvedor.asn1.Asn1UTC;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

/**
 * Time ::= CHOICE { utcTime UTCTime, generalTime GeneralizedTime }
 */
public class Asn1Time extends Asn1Choice {
	Asn1UTC utcTime = null;
	Asn1Generalized generalTime = null;

	public Asn1Time() {
		insertItem(utcTime = new Asn1UTC());
		insertItem(generalTime = new Asn1Generalized());
	}

	public Calendar getDate() throws Asn1Exception {
		if (getCurrentItem() == utcTime)
			return utcTime.getDate();
		return generalTime.getDate();
	}

	public void setGenTime(Calendar time) throws Asn1EncodeContextException, UnsupportedEncodingException {
		getSelectItem(generalTime.getTag());
		generalTime.setTime(time);
	}
}
