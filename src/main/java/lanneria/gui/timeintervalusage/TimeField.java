/*
 * Text field, eight columns wide, whose model only accepts edits that leave a valid
 * hour:minute:second time as checked by parseTime.
 */
package lanneria.gui.timeintervalusage;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class TimeField extends JTextField{
	public TimeField(){
		super(8);
		reset();
	}

	/**
	 * MyTimeDocument refuses any text that is not a time, so setText cannot clear the field: a
	 * new document takes 00:00:00.
	 */
	public void reset(){
		setDocument(createDefaultModel());
		setText("00:00:00");
	}

	protected Document createDefaultModel(){
		return new MyTimeDocument();
	}

    /**
     * Accepts text with two colons whose three parts parse as integers, with hour 0 to 23 and
     * minute and second 0 to 59; widths are not checked, so 1:2:3 passes and 24:00:00 fails. Null
     * input throws from indexOf, which sits outside the try.
     */
    public static boolean parseTime(String sTime) {

        int nColon1, nColon2;
                
        nColon1 = sTime.indexOf(':');
        
        try {
            if(nColon1 == -1)
                return false;
            nColon2 = sTime.indexOf(':', nColon1 + 1);
            if(nColon2 == -1)
                return false;
            
            int nAmount, nIndex = 0;
            
            nAmount = Integer.parseInt(sTime.substring(0, nColon1));
            if(nAmount < 0 || nAmount >= 24)
                return false;
            nAmount = Integer.parseInt(sTime.substring(nColon1 + 1, nColon2));
            if(nAmount < 0 || nAmount > 59)
                return false;
            
            nAmount = Integer.parseInt(sTime.substring(nColon2 + 1));
            if(nAmount < 0 || nAmount > 59)
                return false;
        } catch(Exception e) {
        	System.out.print(e);
            return false;
        }
        return true;
    }
}
