/*
 * A QueryCondition for the strict "<" operator, built either empty or with a key and value.
 */
package lanneria.util;

public class LessThenQueryCondition extends QueryCondition {
    public LessThenQueryCondition() {
        super("<");
    }
    public LessThenQueryCondition(Object key,Object value){
        super("<",key,value);
    }
                                     
}
