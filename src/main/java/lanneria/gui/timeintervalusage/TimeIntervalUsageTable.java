package lanneria.gui.timeintervalusage;

import com.elitecore.gui.EliteCheckBox;
import com.elitecore.gui.EliteComboBox;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Keeps rows sorted by day and then by start time, and no two rows on the same day may overlap. It
 * listens to its own model so that each edited cell is checked again and the row is moved to its
 * sorted place.
 */
public class TimeIntervalUsageTable implements TableModelListener {
    private RateTable m_table;
    private DefaultTableModel m_tabModel;
    private JPanel m_pnlMain;
    private JComboBox m_cmbDay;
    private boolean m_bTableChangeFlag=false;

    private TimeIntervalInterface m_timeInterface;

    public TimeIntervalUsageTable(TimeIntervalInterface p_timeInterface) {
    	
    	this.m_timeInterface = p_timeInterface;
    	m_table = new RateTable(0, 4);
    	String[] columnNames={"Day","Start Time","End Time",p_timeInterface.getTitle()};
        	
    	m_tabModel = (DefaultTableModel)m_table.getModel();
    	m_tabModel.setColumnIdentifiers(columnNames);

    	m_table.setColumnSelectionAllowed(false);
    	m_tabModel.addTableModelListener(this);
    	
    	m_cmbDay = new EliteComboBox(new String[] { "Monday", "Tuesday", "Wednesday",
    	       "Thursday", "Friday", "Saturday", "Sunday" });
    	// Uses the same day names as the day combo in TimeIntervalUsageTop, because rows are
    	// matched by String.equals.
    	m_table.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(m_cmbDay));
    	
    	if(p_timeInterface!=null){
    		 m_table.getColumnModel().getColumn(3).setCellEditor(p_timeInterface.getCellEditor());
    		
				DefaultTableCellRenderer rend = new DefaultTableCellRenderer();				
				rend.setHorizontalAlignment(SwingConstants.RIGHT);				
				m_table.getColumnModel().getColumn(3).setCellRenderer(rend);
			
    		
    	}
    	
    	EliteCheckBox ck=new EliteCheckBox("Enable Editing");
    	ck.setToolTipText("Enable/Disable editing in the table.");
    	
    	ck.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				if(e.getStateChange()==ItemEvent.DESELECTED)
					m_table.setEditable(false);
				else
					m_table.setEditable(true);
			}
    	});
    	m_pnlMain = new JPanel(new BorderLayout());
    	m_pnlMain.add("Center", new JScrollPane(m_table));
    	m_pnlMain.add("South",ck);
    }

    /**
     * Adds a new rate entry
     */
    public void addEntry(String day, String startTime, String endTime, String value) throws Exception{
    	
    	// Round-tripping through Date gives every stored time the same text form, which the
    	// overlap checks later parse again.
    	startTime = DataUtils.getDate(DataUtils.getDate(startTime));

    	endTime = DataUtils.getDate(DataUtils.getDate(endTime));
    	
    	// This throws before the model is touched, so a rejected entry leaves the table unchanged.
    	int i = isValidEntry(day, startTime, endTime, value, -1);
    
    	Vector vecRow = new Vector();
    	vecRow.add(day);
    	vecRow.add(startTime);
    	vecRow.add(endTime);
    	vecRow.add(value);
    	
    	if (i < m_tabModel.getRowCount())
    		m_tabModel.insertRow(i, vecRow);
    	else
    		m_tabModel.addRow(vecRow);
    		
    	m_bTableChangeFlag=true;
    }

    /**
     * Adds a new entry
     *
     * @param day week day of the entry
     * @param startTime start time of the interval
     * @param endTime end time of the interval
     * @param value value for this interval
     */
    public void addNewEntry(String day, String startTime, String endTime, String value) throws Exception {
        /*
         * Following call will stop any existing edit cell happening inside the table
         * to avoid unwanted table change event.
         */
        stopEditing();

        /*
         * Following call will add new entry for this rate package.
         */
        addEntry(day, startTime, endTime, value);
    }

    /**
     * Removes the currently selected rows from the table
     */
    public void delSelectedEntries() {
        int selectedRows[] = m_table.getSelectedRows() ;
        // Rows are removed from last to first so that earlier indices stay valid.
        for(int i = selectedRows.length; i > 0; i--){
        	m_tabModel.removeRow(selectedRows[i-1]);
        	
        }
        m_bTableChangeFlag=true;
    }


    /**
     * Returns Main pane for displaying time intervals usage table
     * @return Main JPanel
     */
    public JPanel getMainPane() {
    	return m_pnlMain;
    }

    private void getSortIndex(String day, String start, String end, String value){
    	
    }

    /**
     * Returns reference to the rate table
     */
    public JTable getTable() {
        return m_table;
    }

    /*
     * Returns the Vector of TimeIntervalUsageData Objects representing the table values.
     * @return Vector of TimeIntervalUsageData.
     */
    public Vector getTableEntries() {
        // Commits any cell being edited so its value is validated before it is read.
        stopEditing();
    	Vector vecEntries = new Vector();
        
    	for (int i = 0; i < m_tabModel.getRowCount(); i++) {
          // Every cell is expected to hold a String; any other type throws ClassCastException
          // here.
          vecEntries.add(new TimeIntervalUsageData((String)m_tabModel.getValueAt(i,0), 
        	(String)m_tabModel.getValueAt(i,1),(String)m_tabModel.getValueAt(i,2),(String)m_tabModel.getValueAt(i,3)));        
            
        }
    	
    	return vecEntries;
    }

    /**
     * Returns true if the table has been modified since some user action.
     */
    public boolean isTableChanged(){
    	return m_bTableChangeFlag;
    }

    /**
     * Returns the index at which the requested entry can be added.
     *
     * @param day week day of the entry.
     * @param start start time of the interval to be checked.
     * @param end the interval end time.
     * @param value the value for the interval.
     * @param row is the row to be ignored. -1 means not to ignore any row.
     * @throws Exception if the entry is invalid or the time intervals overlap.
     */
    private int isValidEntry(String day, String start, String end, String value, int row) throws Exception {
    	if (TimeField.parseTime(start) == false)
    		throw new Exception("Invalid Start Time. Please use 0-23 hour format (HH:mm:ss)");
    	if (TimeField.parseTime(end) == false)
    		throw new Exception("Invalid End Time. Please use 0-23 hour format (HH:mm:ss)");
    	Date sTime = DataUtils.getDate(start);
    	Date eTime = DataUtils.getDate(end);

    	// Equal times are rejected, and an interval cannot run past midnight. For example,
    	// 22:00:00-02:00:00 fails here.
    	if (sTime.compareTo(eTime) >= 0)
    		throw new Exception("Start time should be less than end time.");
    	DataUtils.getDate(sTime);
    	DataUtils.getDate(eTime);
    	int rows = m_tabModel.getRowCount();
    	
    	if(!m_timeInterface.isValueValid(value)){
    		throw new Exception(m_timeInterface.getInvalidValueMessage());
    	}
    	
    	int i;
    	// Because rows stay sorted, the first same-day row that starts later, or the first row of
    	// a later day, is where the new entry goes. If none is found, i ends equal to rows and the
    	// entry is appended.
    	for (i = 0; i < rows; i++) {// Check for Interval
    		if (i == row)
    			continue; // Ignore this row

    		String dayOfWeek = (String)m_tabModel.getValueAt(i, 0);

    		Date currStart, currEnd;
    		if (day.equals(dayOfWeek)) {// If both entries belong to same day then check for overlap
    			currStart = DataUtils.getDate((String)m_tabModel.getValueAt(i, 1));
    			currEnd = DataUtils.getDate((String)m_tabModel.getValueAt(i, 2));
    			// Intervals are half-open, so touching ends are allowed. For example,
    			// 08:00:00-12:00:00 and 12:00:00-18:00:00 both fit. The three tests catch an
    			// existing row that holds the new start, one that holds the new end, and a new
    			// interval that covers an existing row.
    			if ((currStart.compareTo(sTime) <= 0 && currEnd.compareTo(sTime) > 0)
    					|| (currStart.compareTo(eTime) < 0 && currEnd.compareTo(eTime) >= 0)
    					|| (sTime.compareTo(currStart) <= 0 && eTime.compareTo(currEnd) >= 0)) {
    				throw new Exception("Time intervals overlap at " + dayOfWeek 
    						+ " Start:" + (String)m_tabModel.getValueAt(i, 1) 
    						+ ", End:" + (String)m_tabModel.getValueAt(i, 2));
    			}
    			if (currStart.compareTo(sTime) > 0)
    		    	return (i > 0) ? i : 0;			
    		} else if (DataUtils.compareDays(day, dayOfWeek) < 0)
    			return (i > 0) ? i : 0;
    	}/*
		 * Add entry at last
		 */
    	return i;
    }

    /**
     * Loads the table from the given vector of entries.
     */
    public void loadEntries(Vector vecEntries) throws Exception{
    	// A null argument leaves the table as it is, while an empty vector clears it.
    	if (vecEntries == null) return;

    	resetTable();

    	Enumeration elements = vecEntries.elements();
    	while (elements.hasMoreElements()) {
    		TimeIntervalUsageData ip = (TimeIntervalUsageData)elements.nextElement();
    		// The first invalid or overlapping entry throws. Entries loaded before it stay, and
    		// the changed flag stays true.
    		addEntry(ip.getDay(), ip.getStartTime(), ip.getEndTime(), ip.getValue().toString());
    	}
    	
    	// Cleared here because each addEntry above sets it.
    	m_bTableChangeFlag = false;
    }

    /**
     * Clears all the existing rows from the table.
     */
    public void resetTable() {
    	int len = m_tabModel.getRowCount();

    	// len is read once because the row count shrinks with each removal.
    	for (int i = 0; i < len; i++)
    		m_tabModel.removeRow(0);
    }

    public void stopEditing() {
    	if (m_table.getEditingColumn()== -1)
    		return;
    	int row = m_table.getEditingRow();

    	if (row== -1)
    		return;
        
    	CellEditor editor = m_table.getCellEditor();
    	if (editor != null) {
            System.out.println("Stopping edit..");
    		// Commits the editor's value to the model, and then the row is validated again.
    		editor.stopCellEditing();
    		tableDataChanged(row);
    	}
    }


    public void tableChanged(TableModelEvent e) {
    	int row = e.getFirstRow();
    	int col = e.getColumn();

    	// Insert and delete events carry column -1, so only single-cell updates get past this
    	// check. This also keeps the removeRow and insertRow calls in tableDataChanged from coming
    	// back here.
    	if ((row < 0) || (col < 0)) return;
    	tableDataChanged(row);
    }

    private void tableDataChanged(int row) {

    	String day = (String)m_tabModel.getValueAt(row, 0);
    	String startTime = (String)m_tabModel.getValueAt(row, 1);
    	String endTime = (String)m_tabModel.getValueAt(row, 2);
    	String value = (String)m_tabModel.getValueAt(row, 3);

    	try {
    		/*
    		 * Following call will check for validity of values in the current row.
    		 * ignore current row while validating.
    		 */
    		isValidEntry(day, startTime, endTime, value, row);
            // The row is removed before addEntry so that it is not checked against itself and
            // lands in its sorted position.
            m_tabModel.removeRow(row);
            addEntry(day, startTime, endTime, value);
    	} catch(Exception exc) {
    		/* If values in the table are not valid then rollback table changes */
            JOptionPane.showMessageDialog(m_table, exc.getMessage(), "Error",JOptionPane.ERROR_MESSAGE);
            m_tabModel.removeRow(row);
            // On failure the row at the same index is replaced with the table's rollback value.
            // The flag below is still set.
            m_tabModel.insertRow(row,m_table.getRollbackValue());
    	}
    	m_bTableChangeFlag=true;
    }
    
}
