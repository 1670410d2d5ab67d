package lanneria.gui;

/**
 * Carries a table model event and a data size. Until their setters are called, the event is null
 * and the size is 0.
 */
public class SerialNumberChangeEvent extends java.util.EventObject {
    private javax.swing.event.TableModelEvent m_tableModelEvent;
    private int m_nSizeOfData=0;
    
    /** Creates a new instance of SerialNumberChangeEvent */
    public SerialNumberChangeEvent(Object source) {
        super(source);
    }
    
    /**
     * Returns the size of data.
     * @return int returns size of data
     */			
    public int getDataSize() {
        return(m_nSizeOfData);	
    }
    
    /**
     * Returns the table model event.
     * @return TableModelEvent returns table model event
     * @see javax.swing.event.TableModelEvent
     */			
    public javax.swing.event.TableModelEvent getTableModelEvent() {
        return(m_tableModelEvent);
    }
    
    /**
     * Sets the size of data.
     * @param size The size in integer
     */			
    public void setDataSize(int size) {
        m_nSizeOfData= size;
    }
    
    /**
     * Sets the table model event.
     * @param tableModelEvent The table model event
     * @see javax.swing.event.TableModelEvent
     */			
    public void setTableModelEvent(javax.swing.event.TableModelEvent tableModelEvent) {
        m_tableModelEvent= tableModelEvent;
    }
}
