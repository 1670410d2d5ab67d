package lanneria.util;

/** This defines the constants which are used by the driver.
 * Return values and such are symbolized here. */
public class DriverConstants {

	/** Failure return value. */
	public static final int FAILURE = -1;
	/** The host could not be connected. */
	public static final int NOTCONNECTING = -2;
	/** The person is Not authenticated in the system. */
	public static final int NOTAUTHENTICATED = -3;
	/** The record is already allocated or there is a class Violation 
	 * in case of POP*/
	public static final int CLASSVIOLATION = -4;
	/** The key already exists. */
	public static final int DUPLICATE_ENTRY = -5;
	/** There is no such record exists, with the key passes. */
	public static final int NO_SUCH_ENTRY = -6;
	/** Any operation times out. */
	public static final int TIME_OUT = -7;
	/** Success return value of an operation. */
	public static final int SUCCESS = 0;
}
