package lanneria.gui;

import lanneria.util.DateConverter;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * unfilteredData holds every row and m_vData holds the rows shown. Each filter narrows the rows
 * currently shown, so successive filters combine. removeStringFilter restores all rows.
 */
public class FilterTableModel extends CustomTableModel {

	private boolean m_bIsFilter;
	private boolean m_bIsWildCard = false;

	protected Vector unfilteredData;
	public static final String WILDCARD = "*";

protected void fireTableChangedEvent() {
	try {
	// JTable treats a first row of HEADER_ROW as a structure change.
	fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
	} catch (Exception e) {
	e.printStackTrace();
	}
}
/**
 * Builds a regular expression from a filter value containing wildcards.
 * @return java.lang.String
 * @param obj Object
 */
private String getExpressionString(Object obj) {

	String value = null;
	String expression = null;

	if (obj != null) {
		value = obj.toString();
		// Backslashes are doubled before the wildcard rewrite.
		if (value.indexOf("\\") != -1)
			value = removeESCSequence(value);

		// Each wildcard kind is rewritten on the result of the previous one. A value with no '*',
		// '$' or '?' must match whole.
		if (value.indexOf("*") != -1)
			expression = getReturnString(value, "*");
		if (value.indexOf("$") != -1)
			if (expression != null)
				expression = getReturnString(expression, "$");
			else
				expression = getReturnString(value, "$");
		if (value.indexOf("?") != -1)
			if (expression != null)
				expression = getReturnString(expression, "?");
			else
				expression = getReturnString(value, "?");
		if (expression == null)
			expression = "^" + value + "$";
	}
	return expression;
}
/**
 * @return int
 */
public int getFilteredRows() {
	int rowCount = 0;
	if (m_vData != null)
		rowCount = m_vData.size();

	return rowCount;
}
/**
 * @return java.lang.String
 * @param value String
 * @param wildCard String
 */
private String getReturnString(String value, String wildCard) {

	boolean multiWildCard = hasMultipleWildCards(value, wildCard);

	int index = value.indexOf(wildCard);

	if (index != -1) {

		/*------------------------------
		 * End of String is a Wildcard.
		 ------------------------------*/
		if ((index + 1) == value.length()) {
			String beginning = value.substring(0, index);
			StringBuffer sb = new StringBuffer("^");
			sb.append(beginning);
			sb.append(".");
			sb.append(wildCard);
			return sb.toString();
		}

		/*-------------------------------
		 * Wildcard or multiple Wildcard(s)
		 * in any position.
		 -------------------------------*/
		if (index < value.length()) {

			String beginning = value.substring(0, index); // beginning of String.
			String end = value.substring(index + 1); // end of String.
			String within = value.substring(index, value.lastIndexOf(wildCard)); // within String.

			if (index == 0) {
				if (multiWildCard) {
					StringBuffer sb0 = new StringBuffer("^");
					sb0.append(beginning);
					sb0.append(".");
					sb0.append(within);
					sb0.append("+");
					return sb0.toString().trim();
				} else {
					// For example, "*cd" gives "^.*cd$".
					StringBuffer sb0 = new StringBuffer("^");
					sb0.append(beginning);
					sb0.append(".");
					sb0.append(wildCard);
					sb0.append(end);
					sb0.append("$");
					return sb0.toString().trim();
				}
			} else {
				// For example, "ab*cd" gives "^ab.*cd".
				StringBuffer sb1 = new StringBuffer("^");
				sb1.append(beginning);
				sb1.append(".");
				sb1.append(wildCard);
				sb1.append(end);
				return sb1.toString().trim();
			}
		}
	}
	return null;
}
/**
 * @return int
 */
public int getTotalRows() {
	int unfilteredRow = 0;
	if (unfilteredData != null) {
		unfilteredRow = unfilteredData.size();
	}
	return unfilteredRow;
}
/**
 * @return boolean
 * @param value String
 * @param wildCard String
 */
private boolean hasMultipleWildCards(String value, String wildCard) {

	// Counts non-empty segments, plus one for a trailing wildcard: "*a" gives 1, "a*b" gives 2,
	// "ab*" gives 2.
	StringTokenizer st = new StringTokenizer(value, wildCard);
	int count = st.countTokens();

	if (value.endsWith(wildCard))
		count++;
	return count > 1;
}
public boolean isCellEditable(int row, int column) { 
	return false;
}
/**
 * Returns stringFilter.
 * @return boolean
 */
public boolean isStringFilter() {
	return m_bIsFilter;
}
/**
 * @return boolean
 */
public boolean isWildCard() {
	return m_bIsWildCard;
}
/**
 * @return String
 * @param value String
 */
private String removeESCSequence(String value) {
	return searchAndReplace(value, "\\", "\\\\");
}
/**
 * @param row int
 */
public void removeRow(int row) {
	// A filter shows the rows at other indexes than unfilteredData, so the row itself is removed
	// there.
	unfilteredData.removeElement(m_vData.elementAt(row));
	super.removeRow(row);
}
/**
 * @param rows int[]
 */
public void removeRow(int[] rows) {
	
	// Removes from the last array entry down, so with rows sorted ascending, earlier removals
	// don't shift indices still pending.
	for (int i=rows.length - 1; i >= 0; i--) {
		unfilteredData.removeElement(m_vData.elementAt(rows[i]));
	}
	
	super.removeRow(rows);
}
/**
 * Removes  stringFilter.
 */
public void removeStringFilter() {
	// Copies unfilteredData so later filters never change the full row set.
	m_vData = new Vector(unfilteredData);
	m_bIsFilter = false;
	m_iNumRows = m_vData.size();
	fireTableDataChanged();
}
/**
 * @return java.lang.String
 * @param text java.lang.String
 * @param delimiters java.lang.String
 * @param replacement java.lang.String
 */
public static String searchAndReplace(String text, String delimiters, String replacement) {

	// Splits on any character of delimiters and drops empty tokens. For example, ("a,,b", ",",
	// ";") gives "a;b", and a leading or trailing delimiter disappears.
	String result = text;
	StringTokenizer st = new StringTokenizer(text, delimiters);
	if (st.hasMoreElements()) {
		result = (String) st.nextElement();
		while (st.hasMoreElements()) {
			String temp = (String) st.nextElement();
			result = result + replacement + temp;
		}
		return result;
	} else
		return result;
}
/**
 * @param data java.util.Vector
 */
public void setData(Vector data) {
	if (data != null) {
		// Keeps its own copy so filtering leaves the full set intact. A null vector is ignored and
		// the previous data stay.
		unfilteredData = new Vector(data);
		super.setData(data);
	}
}
/**
 * @param column int
 * @param value java.util.Date
 */
protected void setDateFilter(int column, Date value) {
	String theDateValue = DateConverter.makeDateToString(value);
	Vector tempData = new Vector();
	// Dates match when DateConverter formats them to the same string, compared ignoring case.
	// Non-Date cells never match.
	for (int i = 0; i <= m_iNumRows - 1; i++) {
		Object obj = getValueAt(i, column);
		if (obj instanceof Date) {
			String tempDate = DateConverter.makeDateToString((Date) obj);
			
			if ( theDateValue.equalsIgnoreCase(tempDate)) {
				tempData.addElement(m_vData.elementAt(i));
			}
		}
	}
	m_vData = tempData;
	m_iNumRows = tempData.size();
	try {
	fireTableDataChanged();
	} catch (Exception e) {
e.printStackTrace();
}
}
/**
 * @param column int
 * @param value java.lang.Object
 */
public void setFilter(int column, Object value) {
	if (value instanceof Date) {
		setDateFilter(column, (Date) value);
	} else {
		m_bIsFilter = true;
		Vector tempData = new Vector();
		for (int i = 0; i <= m_iNumRows - 1; i++) {
			Object obj = getValueAt(i, column);
			if (isWildCard()) {
				// In wildcard mode a cell matches when its text starts with the filter's text.
				// Otherwise the cell must equal the value.
				if (obj != null && obj.toString().startsWith(value.toString())) {
					tempData.addElement(m_vData.elementAt(i));
				}
			} else {
				if (obj != null && obj.equals(value)) {
					tempData.addElement(m_vData.elementAt(i));
				}
			}
		}
		m_vData = tempData;
		m_iNumRows = tempData.size();
		try {
			fireTableDataChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * Sets stringFilter.
 * @param column int
 * @param filter java.lang.String
 */
public void setStringFilter(int column, String filter) {
	m_bIsFilter = true;
	Vector tempData = new Vector();
	for (int i = 0; i <= m_iNumRows - 1; i++) {
		Object obj = getValueAt(i, column);
		if (obj instanceof String) {
			String s = (String) obj;
			if (isWildCard()) {
				// Case and surrounding whitespace are ignored. Non-String cells are always
				// dropped.
				if (s.toLowerCase().trim().startsWith(filter.toLowerCase().trim())) {
					tempData.addElement(m_vData.elementAt(i));
				}
			} else {
				if (s.toLowerCase().trim().equalsIgnoreCase(filter.toLowerCase().trim())) {
					tempData.addElement(m_vData.elementAt(i));
				}
			}
		}
	}
	m_vData = tempData;
	m_iNumRows = tempData.size();
	fireTableDataChanged();
}
/**
 * @param newWildCard boolean
 */
public void setWildCard(boolean newWildCard) {
	m_bIsWildCard = newWildCard;
}
/**
 * @param column int
 * @param value java.lang.Object
 */
public void setWildCardFilter(int column, Object value) {
	m_bIsFilter = true;
	Vector tempData = new Vector();
	RE re = null;
	try {

		String expressValue = getExpressionString(value);
		// Matching ignores case. If the pattern fails to compile, re stays null and every row is
		// dropped.
		re = new RE(expressValue, RE.MATCH_CASEINDEPENDENT);
	} catch (RESyntaxException e) {
		System.out.println("RESyntexException while creating Regular Expression..");
	}

	for (int i = 0; i <= m_iNumRows - 1; i++) {
		Object obj = getValueAt(i, column);
		if (re != null && obj != null && re.match(obj.toString())) {
			tempData.addElement(m_vData.elementAt(i));
		}
	}
	m_vData = tempData;
	m_iNumRows = tempData.size();
	try {
		fireTableDataChanged();
	} catch (Exception e) {
e.printStackTrace();
}
}
}
