package com.galvedor.asn1;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Asn1UTC extends   Asn1Item {
        public Asn1UTC() {
                super(Asn1Object.TYPE_TIME_UTC);
        }
        
        /**
         * Reads the first 12 characters as yyMMddHHmmss in UTC, with milliseconds 0, and ignores
         * anything after them. Shorter text throws StringIndexOutOfBoundsException.
         */
        public Calendar getDate() throws Asn1Exception{
                String s=getContextAsString();
                int year=Integer.parseInt(s.substring(0,2));
                int month=Integer.parseInt(s.substring(2,4));
                int day=Integer.parseInt(s.substring(4,6));
                int hour=Integer.parseInt(s.substring(6,8));
                int mins=Integer.parseInt(s.substring(8,10));
                int sec=Integer.parseInt(s.substring(10,12));
                Calendar dt=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                dt.set(Calendar.MILLISECOND, 0);
                // Two-digit year pivot: 71..99 become 1971..1999, and 00..70 become 2000..2070.
                // For example, "991231235959" gives 1999-12-31 23:59:59.
                if(year>70)
                        year=year+1900;
                else year=year+2000;
                // Calendar months are zero-based, hence month-1.
                dt.set(year,month-1, day, hour, mins, sec);
                return dt;                                        
        }
        
        static SimpleDateFormat df=new SimpleDateFormat("yyMMddHHmmss",Locale.US);
        static{
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        public void setTime(Calendar dt)  throws UnsupportedEncodingException {
                // Writes 12 digits in UTC and the Z suffix. df is shared, so its use is synchronized.
                String s;
                synchronized(df){
                        s=df.format(dt.getTime());
                }
                setValue(s+"Z");                         
        }
        
}
