package lanneria.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * This class is the base class for all exceptions thrown during the normal operation of the system. 
 * It supports chaining by allowing members to be added to it. 
 * 
 */

public abstract class EliteException extends Exception{
	/**
	 * Held in its own field rather than as the Throwable cause, so getCause does not return it.
	 */
	private Throwable baseException = null;
	public 	EliteException () { super ("EliteException") ; }
	public 	EliteException (String str) { super(str);}
	
/**	Creates an exception that is chained to another exception: base should be 
 * the exception that caused the creation of this exception. 
 * 
 * @param strMessage
 * @param base
 */
	public  EliteException (String strMessage, Throwable base) {
		super(strMessage);
		baseException = base;
	}

/**	Returns the base exception that 'probably' caused this exception. 
 * This may be null if there is no reason to believe a base exception caused this one. 
 * 
 * @return Throwable
 */
public 		Throwable 	getBaseException() {return baseException ;}

/**
 * returns the default message
 * @return
 */
public String getDefaultMessage()
{
	// getMessage builds on this, so this must not call getMessage itself or it would recurse.
	return super.getMessage();	
}

/**
 * chains the base exception to the current exception.
 */
public String getMessage()
{
	String message = getDefaultMessage();
	// Example: message "X" with a base IOException whose message is "Y" gives X, a line break,
	// "BASE Exception: java.io.IOException", a line break, then Y.
	if( baseException != null)
		message += System.getProperty("line.separator")
										+"BASE Exception: "
										+baseException.getClass().getName()
										+System.getProperty("line.separator")
										+baseException.getMessage();
	return message;
}

/**
 * prints all exceptions that have been chained, beginning with a 
 * description of the current exception followed by the printStackTrace of
 * the base exceptions
 */
public void printStackTrace()
{
	// The first line printed comes from toString, which uses the overridden getMessage, so it
	// already names the base.
	super.printStackTrace();
	if(baseException != null)
	{
		System.out.println("BASE Exception : "+baseException.getClass().getName());
		baseException.printStackTrace();
	}
}

/**
 * prints all exceptions that have been chained, beginning with a 
 * description of the current exception followed by the printStackTrace of
 * the base exceptions
 */
public void printStackTrace(PrintStream ps)
{
	super.printStackTrace(ps);
	if(baseException != null)
	{
		ps.println("BASE Exception : "+baseException.getClass().getName());
		baseException.printStackTrace(ps);
	}
}

/**
 * prints all exceptions that have been chained, beginning with a 
 * description of the current exception followed by the printStackTrace of
 * the base exceptions
 */
public void printStackTrace(PrintWriter pw)
{
	super.printStackTrace(pw);
	if(baseException != null)
	{
		pw.println("BASE Exception : "+baseException.getClass().getName());
		baseException.printStackTrace(pw);
	}
}

/**
 * Replaces any earlier base. Passing null removes the chain from getMessage and printStackTrace.
 */
public void setBaseException(Throwable th)
{
	baseException = th;
}
}
