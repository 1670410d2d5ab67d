package lanneria.util;

/**
 * Thrown by a driver when an operation cannot be carried out.
 */
public class OperationException extends EliteException {
	public OperationException(String strMessage) {
		super(strMessage);
	}

	public OperationException(String strMessage, Throwable base) {
		super(strMessage, base);
	}
}
