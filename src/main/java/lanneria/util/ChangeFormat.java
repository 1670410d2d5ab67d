package lanneria.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ChangeFormat{
	/**
	 * Converts a Number to a double, or a String which can be parsed as a double to a double.
	 *
	 * Primitives such as double will be auto-boxed into Double when passed in as Object's due to
	 * the way Java passes arguments.   This method will not work on primitives directly.
	 *
	 * @param obj A Number or a String which can be parsed as a double.
	 * @return The double that is represented by obj or -1 if obj is of another type.
	 */
	public static double getDouble(Object obj){
		double dbl = -1;

		if(obj instanceof Number) {
			dbl = ((Number)obj).doubleValue();
		} else if(obj instanceof String) {
			dbl = Double.valueOf((String)obj);
		} else {
			System.out.println("ChangeFormat: unknown type: " + obj.getClass().getName() + " -- returning -1");
		}

		return(dbl);
	}

	/**
	 * Converts a Number to an int, or a String which can be parsed as an int to an int.
	 *
	 * Primitives such as int will be auto-boxed into Integer when passed in as Object's due to
	 * the way Java passes arguments.   This method will not work on primitives directly.
	 *
	 * @param obj A Number or a String which can be parsed as an int.
	 * @return The int that is represented by obj or -1 if obj is of another type.
	 */
	public static int getInteger(Object obj){
		int i = -1;

		if(obj instanceof Number) {
			i = ((Number)obj).intValue();
		} else if(obj instanceof String) {
			i = Integer.parseInt(String.valueOf(obj));
		} else {
			System.out.println("ChangeFormat: unknown type: " + obj.getClass().getName() + " -- returning -1");
		}

		return(i);
	}

	/**
	 * Converts a Number to a long, or a String which can be parsed as a long to a long.
	 *
	 * Primitives such as long will be auto-boxed into Long when passed in as Object's due to
	 * the way Java passes arguments.   This method will not work on primitives directly.
	 *
	 * @param obj A Number or a String which can be parsed as a long.
	 * @return The long that is represented by obj or -1 if obj is of another type.
	 */
	public static long getLong(Object obj){
		long l = -1;

		if(obj instanceof Number) {
			l = ((Number)obj).longValue();
		} else if(obj instanceof String) {
			l = Long.valueOf((String)obj);
		} else {
			System.out.println("ChangeFormat: unknown type: " + obj.getClass().getName() + " -- returning -1");
		}

		return(l);
	}

	/**
		Converts a Number to a float, or a String which can be parsed as a float to an float.
	This method takes a String or Number and returns float.
	Primitives such as float will be auto-boxed into Float when passed in as Object's due to
	the way Java passes arguments.   This method will not work on primitives directly.
	N.B. if the data type of val is not a Number or String then getFloat() will print an error
	message to the Console and return -1
	*/
	public static float getFloat(Object val){
		float fl = -1;

		if(val instanceof Number) {
			fl = ((Number)val).floatValue();
		} else if(val instanceof String) {
			fl = Float.valueOf((String)val).floatValue();
		} else {
			System.out.println("ChangeFormat: unknown type: " + val.getClass().getName() + " -- returning -1");
		}
		return(fl);
	}

	/**
	 * Given a double returns a formatted double.
	 * @param data the double to be formatted.
	 * @param rounding it represents the number of digits
	 * to be present after decimal point.
	 * @return formatted double value.
	 */
	public static double getFormatedData(double data , int rounding){
		NumberFormat fNF;
		DecimalFormat fDF;
		double dbl;
		try {
			fNF = NumberFormat.getCurrencyInstance();
			fNF.setMaximumFractionDigits(rounding);
			fDF = (DecimalFormat)fNF;
			dbl = (fDF.parse(fDF.format(data))).doubleValue();
		}
		catch (Exception e) {
			System.out.println(e);
			dbl=0.0;
		}
		return dbl;
	}

	/**
	 * Given a float returns a formatted float.
	 * @param data the float to be formatted.
	 * @param rounding it represents the number of digits
	 * to be present after decimal point.
	 * @return formatted float value.
	 */
	public static float getFormatedData(float data , int rounding){
		NumberFormat fNF;
		DecimalFormat fDF;
		float fl;
		try {
			fNF = NumberFormat.getCurrencyInstance();
			fNF.setMaximumFractionDigits(rounding);
			fDF = (DecimalFormat)fNF;
			fl = (fDF.parse(fDF.format(data))).floatValue();
		}
		catch (Exception e) {
			System.out.println(e);
			fl=0.0F;
		}
		return fl;
	}

	/**
	 * Given a double returns a formatted double.
	 * @param data the double to be formatted.
	 * @param rounding it represents the number of digits
	 * to be present after decimal point.
	 * @return formatted double value in string format.
	 */
	public static String getFormatedDataString(double data , int rounding){
		return (String.valueOf(getFormatedData(data,rounding)));
	}

	/**
	 * Given a float returns a formatted float.
	 * @param data the float to be formatted.
	 * @param rounding it represents the number of digits
	 * to be present after decimal point.
	 * @return formatted float value in string format.
	 */
	public static String getFormatedDataString(float data , int rounding){
		return (String.valueOf(getFormatedData(data,rounding)));
	}

	/**
	 * Converts decimal hours to hour:minutes format.
	 * @param diff The duration in decimal hours.
	 * @return the duration in hour:minutes format.
	 */
	public static String getFormatedMinutes(float diff){
		int hours = (int)diff;
		int mins = (int)((diff-hours)*60+0.5F);
		// Within half a minute of the next hour the minutes round up to a whole hour.
		if (mins == 60)
		{
			hours++;
			mins = 0;
		}
		String temp1 = "";
		String temp2 = "";
		temp2= String.valueOf(hours);
		temp1 = String.valueOf(mins);
		if (temp1.length() ==1)
		{
			temp1 = "0"+temp1;

		}
		temp2 = temp2+":"+temp1;
		return temp2;
	}

	public static void main(String argv[]){
		System.out.println("Format changed...."+getFloat((Object)new BigDecimal("122")));
	}
}
