package lanneria.gui;

/**
 *	Use to extend JList(left side serial number only)
 *
 */
public class SerialNumberList extends javax.swing.JList  
{
    private SerialNumberListModel m_listModel;
    private javax.swing.JTable m_table;

    /** 
     * The main constructor.
     * Creates a new instance of SerialNumberList.
     * @param strmdl The list model.
     * @param table JTable
     * @see SerialNumberListModel
     */
    public SerialNumberList(SerialNumberListModel strmdl, javax.swing.JTable table) {
        super(strmdl);
        m_listModel= strmdl;
        m_table= table;
        javax.swing.table.JTableHeader header= m_table.getTableHeader();
        setBackground(header.getBackground());
    }
    
    //Return a component that has been configured to display the specified value. 
    public javax.swing.ListCellRenderer getCellRenderer()	{ 
        // A new renderer is built on every call, so it picks up the header's current styling.
        return(m_table != null) ? new RowHeaderRenderer(m_table) : super.getCellRenderer();
    }
    
    //get height of list row
    public int getFixedCellHeight()	{ 
        // Matches the table's row height so that the list entries line up with the table rows.
        return (m_table != null)? m_table.getRowHeight() : super.getFixedCellHeight();
    }
    
    //get width of list row
    public int getFixedCellWidth()	{ 
        // The width is fixed at 50 pixels regardless of the table.
        return 50;
    }	 
    
    /**
     * Sets the table the serial numbers belong to.
     * @param table The JInfoTable 
     */			
    public void setTable(JInfoTable table) {
        // The background was taken from the original table's header and is not updated here.
        m_table= table;
    }
}
