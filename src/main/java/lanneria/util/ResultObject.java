package lanneria.util;

/**
 * The result of an operation: an object and an error code.
 */
public class ResultObject {
	private Object m_object;

	public Object getObject() {
		return m_object;
	}

	public void setObject(Object object) {
		m_object = object;
	}

	public int getErrorCode() {
		return 0;
	}
}
