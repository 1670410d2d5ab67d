/*
 * A QueryCondition for the "like" operator, built either empty or with a key and value.
 */
package lanneria.util;

public class LikeQueryCondition extends QueryCondition {
    public LikeQueryCondition() {
        super("like");
    }
    public LikeQueryCondition(Object key,Object value){
        super("like",key,value);
    }
}
