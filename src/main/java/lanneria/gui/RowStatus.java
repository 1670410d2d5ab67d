package lanneria.gui;

/**
 * Holds a row number together with a delete flag; the display string is just the row number.
 */
class RowStatus
{
    // after deletion attribute to be set
    private boolean m_bDeleteStatus= true;
    private int m_nRowNo;
    
    /**
     * The constructor always overwrites the field's default of true.
     */
    public RowStatus(int rowNo, boolean bDeleteStatus) {
        m_nRowNo= rowNo;  
        m_bDeleteStatus= bDeleteStatus ;
    }
    
    /**
     * returns the diplay string
     */
    public String getDisplayString() {
        String s= String.valueOf(getRowNo());
        return(s);
    }
    
    /**
     * returns value
     */
    public int getRowNo() {
        return(m_nRowNo);
    }
    
    /**
     * returns value
     */
    public boolean getStatus() {
        return(m_bDeleteStatus);
    }
    
    /**
     * sets value
     */
    public void setRowNo(int row) {
        m_nRowNo= row;
    }
    
    /**
     * sets value
     */
    public void setStatus(boolean status) {
        m_bDeleteStatus= status;
    }
}
