package lanneria.util;

/**
 * A condition of a database query: an operator between a left and a right operand.
 */
public class QueryCondition {
	private String m_strOperator;
	private Object m_left;
	private Object m_right;

	public QueryCondition(String strOperator) {
		this(strOperator, null, null);
	}

	public QueryCondition(String strOperator, Object left, Object right) {
		m_strOperator = strOperator;
		m_left = left;
		m_right = right;
	}

	public String getOperator() {
		return m_strOperator;
	}

	public Object getLeft() {
		return m_left;
	}

	public Object getRight() {
		return m_right;
	}
}
