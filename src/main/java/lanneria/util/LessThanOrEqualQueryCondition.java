/*
 * A QueryCondition for the "<=" operator, built either empty or with a key and value.
 */
package lanneria.util;

public class LessThanOrEqualQueryCondition extends QueryCondition {
    public LessThanOrEqualQueryCondition() {
        super("<=");
    }
    public LessThanOrEqualQueryCondition(Object key,Object value){
        super("<=",key,value);
    }
}
