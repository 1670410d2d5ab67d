package lanneria.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateConverter {
	public static final String DD_MM_YYYY = "dd/MM/yyyy";
	public static final String MM_DD_YYYY = "MM/dd/yyyy";
		
	/**
	 * Converts a Date to its corresponding String value.
	 * @param date the date whose string representation is required.
	 * @return string representation of the date. 
	 */
	public static String makeDateToString(Date date){
			String strDate=null;		
			if(date!=null){
				Calendar cal=Calendar.getInstance();
				cal.setTime(date);
				strDate=new StringBuffer().append(cal.get(Calendar.MONTH)+1).
				append("/").
				append(cal.get(Calendar.DATE)).
				append("/").
				append(cal.get(Calendar.YEAR)).toString();
			}
			return(strDate);
	}
	
	/**
	 * Converts the string representation of Date to Date object
	 * @param strDate the string representation of date which has form dd/MM/yyyy
	 * @return the corresponding date.
	 */
	public static Date makeStringToDate(String strDate){
			return (makeStringToDate(strDate,DD_MM_YYYY));
	}
	
	/**
	 * Converts the string representation of Date to Date object with given format
	 * @param strDate the string representation of date in the given format
	 * @param dateFormat the given format.
	 * @return the corresponding date.
	 */
	public static Date makeStringToDate(String strDate,String dateFormat){
			
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat(dateFormat);		
			Date date=null;
			simpleDateFormat.applyPattern(dateFormat);
			try {
				date=simpleDateFormat.parse(strDate);
			
			}
			catch (ParseException pe){
				pe.printStackTrace();
			}
			
			simpleDateFormat.applyPattern(DD_MM_YYYY);
			return(date);
	}	
}
