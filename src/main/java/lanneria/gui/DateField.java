package lanneria.gui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.PlainDocument;

/*
 * Date Field 
 */

public class DateField extends JTextField implements FocusListener {

	/**
	 * A date must fall strictly after 1 January 1800; that day itself fails isValidDate.
	 */
	private Date m_MIN_DATE;


	private SimpleDateFormat m_dateFormater;

	private String m_strFormat;

	private Date m_date;

	public static final String DEFAULT_PATTERN = "dd/MM/yyyy";

	/**
	 * Taken once when the class loads and never refreshed.
	 */
	public static final Date CURRENT_DATE = new Date();

	private static final boolean debug = false;

	/*
	 * Constructor
	 * 
	 * construct an empty DateField with the default display format.
	 */
	public DateField() throws ParseException {
		this(null, null);
	}

	/*
	 * Constructor
	 * 
	 * construct a DateField with args Date and specific format.
	 *  
	 * 
	 * parser pattern is the display format
	 */

	public DateField(Date pDate, String pFormat) throws ParseException {
		m_MIN_DATE = new GregorianCalendar(1800, Calendar.JANUARY, 1).getTime();
		this.addFocusListener(this);
		if (pFormat == null) {
			m_strFormat = DEFAULT_PATTERN;
		} else {
			m_strFormat = pFormat;
		}
		// setFieldDocument reads m_strFormat, so the format has to be set before this call.
		setFieldDocument();
		
		m_dateFormater = new SimpleDateFormat(m_strFormat);
		// Non-lenient parsing rejects values such as 31/02/1999 instead of rolling them into
		// March.
		m_dateFormater.setLenient(false);
		if (pDate != null) {
			m_date = pDate;
			this.setDate(m_date);
		}

	}

	/*
	 * Constructor
	 * 
	 * construct a DateField from sDate with specified parser pattern and
	 * display format.
	 */
	public DateField(String sDate, String pattern, String pFormat) throws ParseException {
		super(null);
		m_MIN_DATE = new GregorianCalendar(1800, Calendar.JANUARY, 1).getTime();
		this.addFocusListener(this);
		if (pattern == null)
			pattern = DEFAULT_PATTERN;
		if (pFormat == null)
			pFormat = DEFAULT_PATTERN;
		m_strFormat = pFormat;
		setFieldDocument();
		m_dateFormater = new SimpleDateFormat(pattern);
		m_dateFormater.setLenient(false);
		if (sDate != null) {
		   // Parsed with the input pattern. A string that does not parse leaves m_date null and
		   // the field empty, with no exception.
		   m_date = m_dateFormater.parse(sDate, new ParsePosition(0));
		   if (m_date != null)
		      this.setDate(m_date, m_strFormat);
		}
		// From here on, formatting and validation use the display format. For example,
		// "09/22/1999" read as MM/dd/yyyy is shown as "22/09/1999".
		m_dateFormater.applyPattern(m_strFormat);

	}

	/*
	 * focus gain and sets the coursor at 0 position.
	 * 
	 * 
	 * 
	 */
	public void focusGained(FocusEvent fe) {
		trace("In focusgain");
		try {
			this.setCaretPosition(0);
		} catch (Exception ex) {
			trace("exception in focusGained()");
		}
	}

	/*
	 * focus loss after losing focus checks for valid date.there are three cases.
	 *  
	 * 
	 */
	public void focusLost(FocusEvent fe) {
		trace("fouctlost():" + "isValiddate():" + this.isValidDate());
		try {
			// Valid text that differs from the formatted date is stored and rewritten. Invalid
			// text reverts to the last good date, or clears the field when there is none.
			if (this.isValidDate()) {
				trace("valid date");
				if ((m_date == null)
				    || (this.getTextString().equals(m_dateFormater.format(m_date)) == false)) {
					this.setDate(this.getTextString());
				}
			} else {
				trace("invalid date");
				if (m_date == null)
				    reset();
				else
				this.setDate(m_date);
			}
		} catch (ParseException ex) {
			trace("focuslost():Object in invalid state");
		}

	}

	/*
	 * return associated format or pattern 
	 * 
	 */
	public String getCurrentFormat() {
		return new String(m_strFormat);
	}

	/*
	 * check and return date string  in MM/dd/yyyy format
	 * 
	 */
	public String getDateString() {
		return this.getDateString("MM/dd/yyyy");
	}

	/*
	 * check and return date string in specified pattern or format.
	 * 
	 */
	public String getDateString(String pattern) {
		
		// Returns null when no date is held. The formatter switches to the requested pattern only
		// for this call and is then restored, so display and validation keep m_strFormat.
		String date = null;
		if (pattern == null)
			pattern = "MM/dd/yyyy";
		try {
			this.refreshDateText();
		} catch (Exception ex) {
			//Ignore
		}
		if (m_date != null) {
			m_dateFormater.applyPattern(pattern);
			date = m_dateFormater.format(m_date);
			m_dateFormater.applyPattern(m_strFormat);
		}
		return date;
	}

	/*
	 * Returns the current display format.
	 * 
	 * 
	 */
	public String getDisplayString() {
		try {
			return m_strFormat;
		} catch (Exception exception) {
			return "";
		}
	}

	/*
	 * return the date string in MM/dd/yyyy format.
	 * 
	 */
	public String getText() {
		// This overrides JTextField.getText, so callers get MM/dd/yyyy whatever the field
		// displays; getTextString gives the raw text.
		return this.getDateString();
	}

	/*
	 * return the date string in specified format.
	 * 
	 */
	public String getText(String format) {
		return getDateString(format);
	}

	/*
	 * returns the text in the field.
	 * 
	 */
	private String getTextString() {
		return super.getText();
	}

	/*
	 * validate the date with defined limitation.
	 */
	public boolean isValidDate() {

		trace("isvalidDate() :" + "getTextString() :" + this.getTextString());
		try {
			// parse with a ParsePosition returns null instead of throwing. It also succeeds on a
			// valid prefix even when other characters follow it.
			Date dt = m_dateFormater.parse(this.getTextString(),
			                        new ParsePosition(0));
			if (dt != null) {
				if (dt.after(m_MIN_DATE) == false) {
					trace("minDate:" + m_MIN_DATE);
					return false;
				}
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/*
	 * test the date format in Date field.
	 * 
	 * 
	 */
	public static void main(String args[]) {

		String patt = null;
		if (args.length == 1)
			patt = args[0];
		else
			patt = "dd/mm/yyyy";
		System.out.print("The format is:" + patt);
		JFrame f = new JFrame("Test of Date Field");
		f.getContentPane().setLayout(null);

		/* with current date and MM/dd/yyyy display format */
		Date dt = new Date();
		try {
			DateField dateField1 = new DateField(dt, "MM/dd/yyyy");
			f.getContentPane().add(dateField1);
			dateField1.setBounds(10, 10, 100, 30);

			/* with 09/22/1999 with MM/dd/yyyy and display format dd/MM/yyyy */
			DateField dateField2 = new DateField("09/22/1999", "MM/dd/yyyy",
			                                     "dd/MM/yyyy");
			f.getContentPane().add(dateField2);
			dateField2.setBounds(10, 100, 100, 30);

			/*
			 * default date null and defauld parser and display , set format
			 * dd/MM/yyyy
			 */
			DateField dateField3 = new DateField();
			f.getContentPane().add(dateField3);
			dateField3.setBounds(10, 200, 100, 30);
			dateField3.setDate("22/12/1999", "dd/MM/yyyy");

			/*
			 * current date with MMM-dd,''yy parse and display format.
			 */
			DateField dateField2a = new DateField(new Date(), "MMM-dd,''yy");
			f.getContentPane().add(dateField2a);
			dateField2a.setBounds(10, 300, 100, 30);

			/*
			 * The string 02/05/1999 with parse dd/MM/yyyy and display
			 * EEE , MMM  dd , yyyy
			 */
			DateField dateField3a = new DateField("02/05/1999", "dd/MM/yyyy",
			                                      "EEE , MMM  dd , yyyy");
			f.getContentPane().add(dateField3a);
			dateField3a.setBounds(10, 400, 100, 30);

			DateField dateField4 = new DateField("25/12/1999", null,
			                                     null);
			dateField4.setDate("06/12/1999", "dd/MM/yyyy");
			dateField4.setDateFormat("MMM d , ''yy");
			f.getContentPane().add(dateField4);
			dateField4.setBounds(10, 500, 100, 30);
		} catch (Exception e) {
			System.out.print("\n invalid date ");
			e.printStackTrace();
		}

		f.setSize(700, 600);
		f.show();
	}

	/*
	 * refresh date text in the textfield.
	 * 
	 * 
	 */
	public void refreshDateText() throws Exception {
		// Valid text becomes m_date; otherwise the text is rebuilt from m_date, which does nothing
		// when m_date is null.
		if (this.isValidDate())
			m_date = m_dateFormater.parse(this.getTextString(),
			                              new ParsePosition(0));
		else
			setDate(m_date);
	}

	/*
	 * clear the date and reset the document for the current format.
	 * 
	 * 
	 */
	public void reset() {
		m_date = null;
		try {
			setFieldDocument();
		} catch (Exception exception) {
		}
	}

	/*
	 * sets the date in dateField in default format.
	 * 
	 */
	public void setDate(String sDate) throws ParseException {
		if (sDate != null)
			setDate(sDate, null);
	}

	/*
	 * sets the date from string with specified Format.
	 * 
	 * 
	 * 
	 */
	public void setDate(String sDate, String pattern) throws ParseException {

		if (sDate != null) {
			// A different pattern becomes the display format before parsing, so sDate is read in
			// that new pattern.
			if ((pattern != null) && (pattern.equals(m_strFormat) == false))
				this.setDateFormat(pattern);
			Date tempDate = m_dateFormater.parse(sDate,
			                              new ParsePosition(0));
			if (tempDate != null) {
				m_date = tempDate;
				this.setDate(tempDate, m_strFormat);
			}
		}

	}

	public void setDate(Date date) throws ParseException {
		setDate(date, null);
	}

	/*
	 * sets the date from date with specified Format
	 * 
	 * 
	 */
	public void setDate(Date date, String pFormat) throws ParseException {

		if (pFormat != null) {
			m_strFormat = pFormat;
			m_dateFormater.applyPattern(m_strFormat);
		}
		if (date != null) {
			String strDate = m_dateFormater.format(date);
			m_date = date;
			try {

				// Only the non-mask formats clear the document first; the two mask formats insert
				// into the DateDocument as it is.
				if ((m_strFormat.equals(DEFAULT_PATTERN) == false)
				    && (m_strFormat.equals("MM/dd/yyyy") == false))
					super.getDocument().remove(0,
					                           super.getDocument().getLength());

				super.getDocument().insertString(0, strDate, null);

			} catch (Exception exception) {
				trace("error in setDate(m_date,pat)");
			}
		}

	}

	/*
	 * Sets the new DateField formate,the new format will be pattern
	 * thatsspecified.
	 * 
	 */
	public void setDateFormat(String pattern) {
		try {
			if (pattern != null) {
				m_dateFormater.applyPattern(pattern);
				// if it's a variable pattern, set the detault document
				if ((pattern.equals(DEFAULT_PATTERN) == false)
				    && (pattern.equals("MM/dd/yyyy") == false))
					super.setDocument(new PlainDocument());

				// Replacing the document empties the field, so this refresh writes m_date again in
				// the new pattern. On any exception the formatter reverts to m_strFormat.
				this.refreshDateText();
				m_strFormat = pattern;
			}
		} catch (Exception exception) {
			m_dateFormater.applyPattern(m_strFormat);
		}

	}

	/*
	 * Enables or disables component depending on input parameter
	 * 
	 */
	public void setEnabled(boolean p_bEnabled) {

		super.setEnabled(p_bEnabled);
		if (p_bEnabled)
			setBackground(Color.white);
		else
			setBackground(Color.lightGray);

	}

	/*
	 * Sets the document to the field. Use a custom Document type for distinct
	 * display patterns, and default PlainDocument for variable patterns.
	 * 
	 */
	private void setFieldDocument() {
		// Only dd/MM/yyyy and MM/dd/yyyy get the masked DateDocument; any other pattern uses a
		// PlainDocument.
		if ((m_strFormat.equals(DEFAULT_PATTERN))
		    || (m_strFormat.equals("MM/dd/yyyy")))
			super.setDocument(new DateDocument(this, m_strFormat));
		else
			super.setDocument(new PlainDocument());

	}

	/*
	 * Resets or assigns any passed String as a text.
	 * 
	 */
	public void setText(String s) {
		// An empty string clears the date; a null argument throws NullPointerException.
		if (s.equals(""))
			reset();
		try {
		   setDate(s);
		} catch (ParseException e) {
		      trace("Error in settext()" + s);
		}

	}

	private void trace(String in){
    }

}
