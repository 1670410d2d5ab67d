package lanneria.util;

/**
 * A range of IDs from a first to a last value; a single ID is a range of one.
 */
public class OrderedList {
	private String m_strFirstValue;
	private String m_strLastValue;

	public OrderedList(String strValue) {
		this(strValue, strValue);
	}

	public OrderedList(String strFirstValue, String strLastValue) {
		m_strFirstValue = strFirstValue;
		m_strLastValue = strLastValue;
	}

	public String getFirstValue() {
		return m_strFirstValue;
	}

	public String getLastValue() {
		return m_strLastValue;
	}

	public void setLastValue(String strLastValue) {
		m_strLastValue = strLastValue;
	}
}
