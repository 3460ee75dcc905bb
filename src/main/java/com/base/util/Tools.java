package com.base.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers shared by the actions; every date travels on the forms as yyyy-MM-dd.
 */
public class Tools {
	private static final String DATE_FORMAT = "yyyy-MM-dd";

	public static Timestamp getCurrentTimestamp(){
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * A null date gives an empty string.
	 */
	public static String dateToString(Date date){
		if( date == null )
			return "";
		// A new formatter on each call, since SimpleDateFormat keeps state and is not thread-safe.
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/**
	 * A null or empty text gives null; text that is not a date throws IllegalArgumentException.
	 */
	public static Date convertToDate(String text){
		// Blank text counts as empty, so an untouched form field gives null instead of an error.
		if( text == null || text.trim().length() == 0 )
			return null;
		try{
			return new SimpleDateFormat(DATE_FORMAT).parse(text.trim());
		}catch(ParseException ex){
			throw new IllegalArgumentException(ex);
		}
	}
}
