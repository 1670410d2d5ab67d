/*
 * Serializable record of one weekly rate interval: a day name, start and end times as HH:mm:ss
 * text, and a value of any type. Days can be set and read as names or as numbers 1 (Monday) to 7
 * (Sunday), and Date inputs are formatted into the same text form the string setters take.
 */
package lanneria.gui.timeintervalusage;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeIntervalUsageData implements Serializable{
	protected String m_strStartTime;
	protected String m_strEndTime;
	protected String m_strDay;
	/**
	 * Serializing the record also needs this value to be serializable.
	 */
	protected Object m_objValue;

	public TimeIntervalUsageData(){
	
	}

	public TimeIntervalUsageData(int intDay, Date dtStart, Date dtEnd, Object objValue){
		setStartTime(convertDate(dtStart));
		setEndTime(convertDate(dtEnd));
		setDay(intDay);
		setValue(objValue);
	}
	
	public TimeIntervalUsageData(String strDay, String strStartTime, String strEndTime, Object objValue){
		setStartTime(strStartTime);
		setEndTime(strEndTime);
		setDay(strDay);
		setValue(objValue);
	}
	
	protected String convertDate(Date date){
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String strStr = format.format(date);
		
		return strStr;
	}
	
	/**
	 * Pins the time to 12 December of the default year 1970, so times from different calls share
	 * one date and compare by clock time alone; text that does not parse, null included, gives
	 * null.
	 */
	public static Date getDate(String str){
		SimpleDateFormat format = new SimpleDateFormat("ddMM,HH:mm:ss");
		Date date;
		str = "1212,"+str;
		try{
			date = format.parse(str);
		}catch(ParseException pe){
			return null;
		}
		return date;
		
	}
	public String getDay(){
		return m_strDay;
	}
		
	public int getDayInt(){
		return getDayInt(m_strDay);
	}
	
	/**
	 * Matching ignores case; any other name returns 0.
	 */
	public static int getDayInt(String strDay){
		if(strDay.equalsIgnoreCase("Monday")){
			return 1;
		}else if(strDay.equalsIgnoreCase("Tuesday")){
			return 2;
		}else if(strDay.equalsIgnoreCase("Wednesday")){
			return 3;
		}else if(strDay.equalsIgnoreCase("Thursday")){
			return 4;
		}else if(strDay.equalsIgnoreCase("Friday")){
			return 5;
		}else if(strDay.equalsIgnoreCase("Saturday")){
			return 6;
		}else if(strDay.equalsIgnoreCase("Sunday")){
			return 7;
		}
		return 0;
	}

	public String getEndTime(){
		return m_strEndTime;
	}
	
	public String getStartTime(){
		return m_strStartTime;
	}
	
	public Object getValue(){
		return m_objValue;
	}

	/**
	 * Numbers outside 1 to 7 leave the current day unchanged.
	 */
	public void setDay(int intDay){
		switch(intDay){
		case 1:
			setDay("Monday");
			break;
		case 2:
			setDay("Tuesday");
			break;
		case 3:
			setDay("Wednesday");
			break;
		case 4:
			setDay("Thursday");
			break;
		case 5:
			setDay("Friday");
			break;
		case 6:
			setDay("Saturday");
			break;
		case 7:
			setDay("Sunday");
			break;
		}
	}

	public void setDay(String strDay){
		m_strDay = strDay;		
	}

	public void setEndTime(String str){
		m_strEndTime = str;
	}

	public void setEndTime(Date date){
		m_strEndTime = convertDate(date);
	}
	
	public void setStartTime(String str){
		m_strStartTime = str;
	}
	
	public void setStartTime(Date date){
		m_strStartTime = convertDate(date);
	}

	public void setValue(Object objValue){
		m_objValue = objValue;
	}
	
	public String toString(){
		return getDay()+" (" +getStartTime()+" to "+getEndTime()+" ) Value:"+getValue();
	}
}
