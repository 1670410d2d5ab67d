/*
 * A query condition for the ">" operator, empty or with column and value.
 */
package lanneria.util;

public class GreaterThanQueryCondition extends QueryCondition
{

  public GreaterThanQueryCondition()
  {
    super(">");
  }

  public GreaterThanQueryCondition(Object column, Object value)
  {
    super(">", column, value);
  }

}
