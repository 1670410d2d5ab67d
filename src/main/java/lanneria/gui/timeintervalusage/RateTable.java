package lanneria.gui.timeintervalusage;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Table class for rate table, including only features necessary fir rate.
 */
class RateTable extends JTable{

	/**
	 * Snapshot of the row being edited, captured in prepareEditor before the editor opens.
	 */
	private String m_strPrevDay;
	private String m_strPrevStTime;
	private String m_strPrevEndTime;
	private String m_strPrevCost;
	/**
	 * The table stays read-only until setEditable(true) is called.
	 */
	private boolean m_bIsEditable = false;
	
	/**
	 * Default constructor for RateTable.
	 * 
	 * @param nRow Initial no. of rows in table.
	 * @param nCol Initial no. of column in table.
	 */ 	
	public RateTable(int nRow, int nCol){
		super(nRow,nCol);
		// Column order stays fixed because prepareEditor reads cells by column index 0 to 3.
		this.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Used to get values of the input before updation, forefeiting an undo mechanism.
	 * 
	 * @return old value of editting.
	 */
	public String[] getRollbackValue(){
		// Holds day, start, end and cost from the last edit that was started. All four are null
		// before any edit.
		String [] sArr = new String[4];
		
		sArr[0] = m_strPrevDay;
		sArr[1] = m_strPrevStTime;
		sArr[2] = m_strPrevEndTime;
		sArr[3] = m_strPrevCost;
		
		return sArr;
	}
	
	public boolean isCellEditable(int nRow, int nCol){
		if(m_bIsEditable)
			return super.isCellEditable(nRow,nCol);
		else
			return false;
	}
	public Component prepareEditor(TableCellEditor tce, int nRow, int nColumn){
		// The casts assume columns 0 to 3 hold Strings. Any other cell value throws
		// ClassCastException.
		m_strPrevDay = (String)this.getValueAt(nRow,0);
		m_strPrevStTime = (String)this.getValueAt(nRow,1);
		m_strPrevEndTime = (String)this.getValueAt(nRow,2);
		m_strPrevCost = (String)this.getValueAt(nRow,3);

		return super.prepareEditor(tce,nRow,nColumn);
	}
	
	public void setEditable(boolean bIsEditable){
		m_bIsEditable = bIsEditable;
	}
}
