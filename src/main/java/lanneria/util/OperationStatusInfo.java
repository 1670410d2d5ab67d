package lanneria.util;

/**
 * An object on which an operation was tried, and the type of that operation.
 */
public class OperationStatusInfo {
	private Object m_object;
	private long m_lOperationType;

	public OperationStatusInfo(Object object, long lOperationType) {
		m_object = object;
		m_lOperationType = lOperationType;
	}

	public Object getObject() {
		return m_object;
	}

	public long getOperationType() {
		return m_lOperationType;
	}
}
