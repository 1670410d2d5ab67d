/*
 * Collects the outcome of a batch of operations in three lists, failed, incomplete and successful.
 * Each entry is an OperationStatusInfo pairing the object with its operation type. getErrorCode
 * turns the failed and incomplete entries into a negative code or, if there are none, returns the
 * success count. getObject uses the sign of that code to decide which entries to return.
 */
package lanneria.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class MultiOperationResultObject extends ResultObject{

	private Collection m_colFailedOperationObjects = new Vector();
    private Collection m_colSuccessOperationObjects = new Vector();
    private Collection m_colIncompleteOperationObjects = new Vector();
    /**
     * Holds only the most recently added entry, whichever list it went into; each add overwrites
     * it.
     */
    private OperationStatusInfo m_operationStatusInfo ;
    public void addFailedOperationObject(Object obj,long opreationType){
        m_operationStatusInfo = new OperationStatusInfo(obj,opreationType);
        m_colFailedOperationObjects.add(m_operationStatusInfo);
    }
    public void addIncompleteOperationObject(Object obj,long opreationType){
        m_operationStatusInfo = new OperationStatusInfo(obj,opreationType);
        m_colIncompleteOperationObjects.add(m_operationStatusInfo);
    }

    public void addSuccessOperationObject(Object obj,long opreationType){
        m_operationStatusInfo = new OperationStatusInfo(obj,opreationType);
        m_colSuccessOperationObjects.add(m_operationStatusInfo);
    }

    // negative count of failed and incomplete operations, else the success count
    public int getErrorCode(){
        // For example, 2 failed and 1 incomplete give -3, 4 successes alone give 4, and no entries
        // at all give 0.
        int iErrCode=0;
        if(m_colFailedOperationObjects!=null&&!m_colFailedOperationObjects.isEmpty()){
            iErrCode +=m_colFailedOperationObjects.size();
        }
        if(m_colIncompleteOperationObjects!=null&&!m_colIncompleteOperationObjects.isEmpty()){
            iErrCode +=m_colIncompleteOperationObjects.size();
        }
        iErrCode*=-1;
        if(iErrCode==0){
            if(m_colSuccessOperationObjects!=null&&!m_colSuccessOperationObjects.isEmpty()){
                iErrCode = m_colSuccessOperationObjects.size();
            }
        }
        return iErrCode;
    }
    /**
     * Counts only the failed list; incomplete operations are reported separately by
     * getIncompleteOperationCount.
     */
    public int getFailureOperationCount(){
        int iErrCode=0;
        if(m_colFailedOperationObjects!=null){
            iErrCode =m_colFailedOperationObjects.size();
        }
        return iErrCode;
    }
    public int getIncompleteOperationCount(){
        int iErrCode=0;
        if(m_colIncompleteOperationObjects!=null){
            iErrCode =m_colIncompleteOperationObjects.size();
        }
        return iErrCode;
    }
    /**
     * An object set on the parent takes precedence. Otherwise the failed then the incomplete
     * entries are returned when any exist, or else a new Vector copy of the successes, so an empty
     * result is an empty Vector, not null.
     */
    public Object getObject(){
        if(super.getObject()!=null)
            return super.getObject();
        Collection colObjects=new Vector();

        if(getErrorCode()<0){
            if(m_colFailedOperationObjects!=null&&!m_colFailedOperationObjects.isEmpty()){
                for(Iterator iterator=m_colFailedOperationObjects.iterator(); iterator.hasNext();){
                    colObjects.add(iterator.next());
                }
            }
            if(m_colIncompleteOperationObjects!=null&&!m_colIncompleteOperationObjects.isEmpty()){
                for(Iterator iterator=m_colIncompleteOperationObjects.iterator();iterator.hasNext();){
                    colObjects.add(iterator.next());
                }
            }
        }else{
            if(m_colSuccessOperationObjects!=null)
                colObjects=new Vector(m_colSuccessOperationObjects);
        }
        return colObjects;
    }
    public int getSuccessOperationCount(){
        int iErrCode=0;
        if(m_colSuccessOperationObjects!=null){
            iErrCode =m_colSuccessOperationObjects.size();
        }
        return iErrCode;
    }
}
