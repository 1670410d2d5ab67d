package lanneria.util;

/**
 * This object is a simple filter for database queries that will test two values for equality. 
 * 
 */
public class EqualsQueryCondition extends QueryCondition
{
	/**
	 * Creates a new EqualsQueryCondition.  This object is a test of equality,
	 * with no operands (left or right)
	 */
	public EqualsQueryCondition()
	{
		super("=");
	}
	
	/**
	 * 
	 * Creates a new EqualsQueryCondition.  This object is a test of equality,
	 * with the specified operands (left and right)
	 * 
	 */
	public EqualsQueryCondition(Object o1, Object o2)
	{
		// Operands go to QueryCondition in left, right order with the "=" operator.
		super ("=", o1, o2);
	}
}
