/*
 * Orders weekday names and converts between Date and HH:mm:ss text, with compareDays ranking
 * Monday first and Sunday last and the two getDate methods sharing one time pattern.
 */
package lanneria.gui.timeintervalusage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {

	/**
	 * Returns 0 for equal names, -1 when the first comes earlier in the week, 1 when later, and -2
	 * when the first is not an exact, case-sensitive day name; Wednesday against Friday gives -1,
	 * and an unknown second name after a valid first gives 1.
	 */
	public static int compareDays(String sFirstDay, String sSecondDay){

		if(sFirstDay.equals(sSecondDay))
			return 0;
		if(sFirstDay.equals("Sunday")){
			return 1;
		}else if(sFirstDay.equals("Saturday")){
			if(sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}else if(sFirstDay.equals("Friday")){
			if(sSecondDay.equals("Saturday") || sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}else if(sFirstDay.equals("Thursday")){
			if(sSecondDay.equals("Friday") || sSecondDay.equals("Saturday") || sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}else if(sFirstDay.equals("Wednesday")){
			if(sSecondDay.equals("Thursday") || sSecondDay.equals("Friday") || sSecondDay.equals("Saturday") || sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}else if(sFirstDay.equals("Tuesday")){
			if(sSecondDay.equals("Wednesday") || sSecondDay.equals("Thursday") || sSecondDay.equals("Friday") || sSecondDay.equals("Saturday") || sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}else if(sFirstDay.equals("Monday")){
			if(sSecondDay.equals("Tuesday") || sSecondDay.equals("Wednesday") || sSecondDay.equals("Thursday") || sSecondDay.equals("Friday") || sSecondDay.equals("Saturday") || sSecondDay.equals("Sunday")){
				return -1;
			}
			return 1;
		}
		return -2;
	}
	
	public static Date getDate(String sDateText) {
		if(sDateText == null)
			return null;
		// With only a time parsed the date stays 1 January 1970 and lenient parsing rolls overflow
		// forward, so 24:00:00 reaches the 2nd and returns null.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
		try {
			Date date = sdf.parse(sDateText);
			int nDay = Integer.parseInt(sdf2.format(date));
			return (nDay == 1) ? date : null;
		} catch (ParseException pe) {
			return null;
		}
	}

	public static String getDate(Date date) {
		if(date == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(date);
	}
	
}
