/*
 * A query condition for the ">=" operator, built empty or with a column and value.
 */
package lanneria.util;

public class GreaterThanOrEqualQueryCondition extends QueryCondition
{

  public GreaterThanOrEqualQueryCondition()
  {
    super(">=");
  }

  public GreaterThanOrEqualQueryCondition(Object column, Object value)
  {
    super(">=", column, value);
  }

}
