package com.galvedor.asn1;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Asn1Generalized extends Asn1Item {

	public Asn1Generalized() {
		super(Asn1Object.TYPE_TIME_GENERALIZED);
	}
	public Calendar getDate() throws Asn1Exception{
		String con=getContextAsString();
		// Reads fixed positions of yyyyMMddHHmmss; shorter content throws
		// StringIndexOutOfBoundsException.
		int year=Integer.parseInt(con.substring(0,4));
		int month=Integer.parseInt(con.substring(4,6));
		int day=Integer.parseInt(con.substring(6,8));
		int hour=Integer.parseInt(con.substring(8,10));
		int min=Integer.parseInt(con.substring(10,12));
		int sec=Integer.parseInt(con.substring(12,14));
		// Read in UTC, the zone of the Z that setTime writes, with milliseconds 0.
		Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.set(Calendar.MILLISECOND, 0);
		// Calendar months are zero-based
		calendar.set(year, month - 1, day, hour, min, sec);
		return calendar;
	}
	static SimpleDateFormat df = new SimpleDateFormat(
	"yyyyMMddHHmmss", Locale.US);
	static {
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	public void setTime(Calendar calendar) throws UnsupportedEncodingException {
		String date;
		// df is shared, so its use is synchronized.
		synchronized (df) {
			date =df.format(calendar.getTime());
		}
		// The time is formatted in UTC before Z is appended.
		date+="Z";
		setValue(date);
	    
	}
	static boolean checkDataFormat(String string){
		try {
			// parse stops at the first character it cannot use, so a trailing Z or other suffix
			// still passes, and lenient parsing accepts out-of-range fields.
			synchronized (df) {
				df.parse(string);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	public void setTime(String string) throws Asn1EncodeContextException, UnsupportedEncodingException {
		if(checkDataFormat(string)){
			setValue(string);
		}else {
		    throw new Asn1EncodeContextException("无效的时间类型 : "+ string);
		}
		
	}

}
