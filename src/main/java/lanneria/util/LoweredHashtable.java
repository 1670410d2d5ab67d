/*
 * Normalizes keys in containsKey, get, put and remove through one helper, so lookups ignore case
 * and surrounding spaces.
 */
package lanneria.util;

import java.util.Hashtable;

/**
 * Hashtable whose String keys are trimmed and lower-cased before use.
 */
public class LoweredHashtable extends Hashtable{
    public LoweredHashtable (){
    	super();
    }

    /**
     * Non-String keys pass through unchanged; " Key " and "key" reach the same entry.
     */
    private Object arrange(Object key){
    	Object tKey = key;
    	if(tKey instanceof String){
    		tKey = ((String)key).trim().toLowerCase();
    	}
    	return tKey;
    }

    public boolean containsKey (Object key){
    	return super.containsKey(arrange(key));
    }

    public Object get (Object key){
    	return super.get(arrange(key));
    }

    public Object put (Object key, Object value){
    	return super.put(arrange(key),value);
    }

    public Object remove (Object key){
    	return super.remove(arrange(key));
    }
}
