/*
 * Holds table rows as Vectors of cells for a Swing table and can narrow them with filters that can
 * later be removed. Two lists share the same row Vectors: m_vRows holds the rows shown, and
 * m_vUnFilteredRow holds the full set, taken as a shallow copy each time setData runs. Filters
 * build a new visible list from the rows visible at that moment, so a second filter narrows the
 * first, and removeFilter brings back the full list through setData. addRow and removeRow change
 * both lists, while search, setRows and updateRow change only the visible one. Most changes fire a
 * TableModelEvent so that listening tables refresh.
 */
package lanneria.gui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public  class CustomAbstractTableModel extends AbstractTableModel {
	/**
	 * Modes for the second argument of setFilter(int, int, String).
	 */
	public static final int START_WITH=0;
	public static final int FLOAT=1;
	public static final int DATE=2;
	public static final int START_WITH_MIDDLE=3;
	private String [] m_strColumnNames = new String []{};
	private Class [] m_classColumnTpyes = new Class []{};
	public Vector m_vRows = new Vector ();
	/**
	 * Cached row count that setFilter and isDuplicate loop over. setData, newRowsAdded and
	 * rowsRemoved recount it from m_vRows, but setnumRows can set it to any value.
	 */
	private int m_iNumRows;
	/**
	 * Width that newRowsAdded pads or trims each row to. It is set by setNumColumns, or from the
	 * first row in setData(Object[][]).
	 */
	private int m_iNumColumns;
	/**
	 * Stays -1 until setKeyColumn is called. isDuplicate reads this column of each row, so it must
	 * be set first whenever rows exist.
	 */
	private int m_iKeyColumn = -1;
	private Vector m_vUnFilteredRow = new Vector ();
	private boolean m_bfilter ;

	public CustomAbstractTableModel () {
	    super();
	}

	public CustomAbstractTableModel (Vector strColumnNames, Vector rows) {
	    setColumnName(strColumnNames);
	    setNumColumns(strColumnNames.size());
	    setData(rows);
	}

	/**
	 * setData copies getColumnCount() cells per row, so the names must be set before it runs, as
	 * they are here.
	 */
	public CustomAbstractTableModel (String[] strColumnNames, Object rows[][]) {
	    setColumnNames(strColumnNames);
	    setData(rows);
	}

	public void addRow (Vector rowCells) {
        // The int sets only the capacity, so a null row becomes a Vector with no cells. The same
        // Vector goes into both lists, so later edits show in each.
        if (rowCells == null) {
            rowCells = new Vector (m_iNumColumns);
        }
        m_vRows.addElement(rowCells);
        m_vUnFilteredRow.addElement(rowCells);
        m_iNumRows++;
        // A first row of HEADER_ROW makes a JTable treat the event as a structure change and
        // rebuild its columns.
        fireTableChanged(new TableModelEvent (this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
    }

    public Class getColumnClass(int iColumn) {
        // The class comes from the first row's cell. With no rows, a null cell or a short row, the
        // exception is caught and String is used.
        try {
        	return (((Vector)m_vRows.elementAt(0))).elementAt(iColumn).getClass() ;
        } catch(Exception e) {
			return String.class;
        }
    }

    public int getColumnCount() {
        return m_strColumnNames.length;
    }

    public String getColumnName(int column) {
        if (m_strColumnNames[column] != null) {
            return m_strColumnNames[column];
        } else {
            return "";
        }
    }

    public Vector getData () {
        return m_vRows;
    }

    public int getKeyColumn(){
	   return m_iKeyColumn;
	}

    public int getRowCount() {
        return m_vRows.size();
    }
	
	public Object getValueAt(int iRow, int iColumn) {
        return ((Vector)m_vRows.elementAt(iRow)).elementAt(iColumn);
    }
	
	public void initSize(){
		try{
			fireTableChanged(new TableModelEvent(this,TableModelEvent.HEADER_ROW,TableModelEvent.HEADER_ROW));
		}catch(Exception e){
			e.printStackTrace();
		}
	} 

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Calls object.equals on the key-column cell of the first m_iNumRows visible rows, so object
     * must not be null. Rows hidden by a filter are not checked.
     */
    public boolean isDuplicate(Object object) {
        String strNewVal;
        Vector colrecord;
        int i;
        for (i = 0; i <= (m_iNumRows - 1); i++) {
            colrecord = ((Vector)m_vRows.elementAt(i));
            if (colrecord.elementAt(m_iKeyColumn).getClass().getName().equals("String")) {
                strNewVal = (String)colrecord.elementAt(m_iKeyColumn);
            }
            if (object.equals(colrecord.elementAt(m_iKeyColumn))) {
                return true;
            }
        }
        return false;
    }

    public boolean isFilter(){
        return m_bfilter;
    }

    /**
     * Each row in the event's range is resized to m_iNumColumns cells, adding nulls or cutting
     * extra cells. With no rows, end becomes -1 and the loop is skipped.
     */
    public void newRowsAdded(TableModelEvent e) {
        int start = e.getFirstRow();
        int end = e.getLastRow();
        m_iNumRows=m_vRows.size();
        if (start < 0) {
            start = 0;
        }
        // An event for all rows ends at Integer.MAX_VALUE, so the end is kept within the rows.
        if (end < 0 || end >= m_iNumRows) {
            end = m_iNumRows - 1;
        }
        for (int i = start; i <= end; i++) {
            ((Vector)m_vRows.elementAt(i)).setSize(m_iNumColumns);
        }
        fireTableChanged(e);
    }

    /**
     * setData clones the full list again, so the next filter starts from every row except those
     * added through search.
     */
    public void removeFilter(){
        m_bfilter = false;
        setData(m_vUnFilteredRow);
    }

    public void removeRow(int iRow) {
        // A filter shows the rows at other indexes than the full list, so the row itself is
        // removed from that list.
        removeUnFilteredRow(m_vRows.elementAt(iRow));
        m_vRows.removeElementAt(iRow);
        m_iNumRows--;
		rowsRemoved(new TableModelEvent(this, iRow, iRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    }

	public void removeRow(int[] sRows) {
		// Rows are removed from the highest index down so earlier indices stay valid. With {1,3},
		// index 3 goes first, then 1. Indices must be ascending. Each removal is reported at once,
		// so its index holds for the rows as they are then.
		for(int i=(sRows.length-1); i >= 0 ; i--){
			removeUnFilteredRow(m_vRows.elementAt(sRows[i]));
			m_vRows.removeElementAt(sRows[i]);
			rowsRemoved(new TableModelEvent(this, sRows[i], sRows[i], TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		}
	}

	/**
	 * Drops the row from the unfiltered list. It is found by identity, as both lists hold the same
	 * row Vectors.
	 */
	private void removeUnFilteredRow(Object row) {
		for (int i = 0; i < m_vUnFilteredRow.size(); i++) {
			if (m_vUnFilteredRow.elementAt(i) == row) {
				m_vUnFilteredRow.removeElementAt(i);
				return;
			}
		}
	}

	/**
	 * The count is taken from the list size before firing, so callers need not keep it;
	 * removeRow(int[]) relies on this.
	 */
	public void rowsRemoved(TableModelEvent event) {
		if (event == null) {
		    throw new IllegalArgumentException("rowsRemoved() - null parameter");
		}
		m_iNumRows=m_vRows.size();
		fireTableChanged(event);
	}

	/**
	 * Adds the row to the visible list only, so removeFilter drops it. newRowsAdded then pads the
	 * row to m_iNumColumns, so a null row becomes a row of nulls.
	 */
	public void search(Vector rowCells){
        if (rowCells == null) {
            rowCells = new Vector (m_iNumColumns);
        }
        m_vRows.addElement(rowCells);
        m_iNumRows++;
		newRowsAdded(new TableModelEvent(this, m_iNumRows-1, m_iNumRows-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

    /**
     * The Vector's elements must be Strings. m_iNumColumns is not changed here.
     */
    public void setColumnName(Vector strColumnNames) {
        m_strColumnNames = new String[strColumnNames.size()];
        for (int i = 0; i < strColumnNames.size(); i++) {
            m_strColumnNames[i] = (String)strColumnNames.elementAt(i);
        }
    }
	public void setColumnName(String [] strColumnNames){
		m_strColumnNames = strColumnNames;
	}

    public void setColumnNames(String [] strColumnNames) { 
        m_strColumnNames = strColumnNames; 
    }

    /**
     * With null data, m_vRows becomes null, while the count and the unfiltered list keep their old
     * values and no event fires.
     */
    public void setData(Vector data) {
        m_vRows = data;		

		// The clone is shallow, so both lists share the same row Vectors and cell edits show in
		// each.
		if (m_vRows != null){
			setUnFilteredRow((Vector)m_vRows.clone());
			m_iNumRows=m_vRows.size();
		}

        if (data != null) {
            try{
                fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each row takes exactly getColumnCount() cells, so a shorter row throws and the exception is
     * printed. With null data the rows are emptied, but the count is kept and no event fires.
     */
    public void setData(Object[][] data) {
        try {
            m_vRows = new Vector();
            if (data != null) {
                for (int i = 0; i < data.length; i++) {
                    Vector row = new Vector();
                    for (int j = 0; j < getColumnCount(); j++) {
                        row.addElement(data[i][j]);
                    }
                    m_vRows.addElement(row);
                }
                if (m_vRows.size() > 0) {
                    // The width comes from the first row, which here equals getColumnCount().
                    m_iNumColumns = ((Vector)m_vRows.elementAt(0)).size();
                }
            m_iNumRows=m_vRows.size();
            setUnFilteredRow((Vector)m_vRows.clone());
            fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
            return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void setFilter(int columnno,int today,String dateToCompare){
		m_bfilter = true;
		Vector m_vRows2 = new Vector();
		Vector colrecord;
		String dbrecord;
		int i;
		for (i = 0; i <= (m_iNumRows -1); i++){
			colrecord = (Vector)m_vRows.elementAt(i);
            // A mode that matches no constant keeps no rows.
            if(today==START_WITH){ 
                dbrecord = (String)colrecord.elementAt(columnno); 
    			if(dbrecord.startsWith(dateToCompare)){ 
    				m_vRows2.addElement(colrecord);
    			} 
            } 
			if(today==START_WITH_MIDDLE){
				String rec = (String)colrecord.elementAt(columnno);
				// Takes the text after the first space, so "12 Main" gives "Main". With no space,
				// indexOf gives -1, so the whole text is used.
				String rec2 = rec.substring(rec.indexOf(" ")+1).trim();
				if(rec2.startsWith(dateToCompare)){
					m_vRows2.addElement(colrecord);
				}
			}				
			else if(today==FLOAT){ 
				try{ 
    			Float toCompare,compared; 
    			String strfrm = (String)colrecord.elementAt(columnno); 
    			compared = Float.valueOf(strfrm); 
    			toCompare = Float.valueOf(dateToCompare); 
    			// Keeps cells at or below the value: against 4, both 3.5 and 4 pass, but 4.5 does
    			// not.
    			if(compared <= toCompare){ 
                    m_vRows2.addElement(colrecord ); 
    			} 
				// Like dates that fail to parse, cells that are not numbers are dropped.
				}catch(Exception e){} 
			} 
			else if(today==DATE){ 
				try{ 
    				String strfrm = (String)colrecord.elementAt(columnno); 
					DateFormat  dd = new SimpleDateFormat("dd/MM/yyyy"); 
					Date dateFrm = dd.parse(strfrm); 
					Date dateTo = dd.parse(dateToCompare); 
					// before is strict, so a cell on the same day as the value is dropped. The
					// value is parsed again for each row, so if it fails to parse, no row is kept.
					if(dateFrm.before(dateTo)){ 
						m_vRows2.addElement(colrecord ); 
                	} 
    			}catch(Exception e){} 
			} 
		}
		m_vRows=m_vRows2;
		m_iNumRows = m_vRows2.size();
        try {
            fireTableChanged(new TableModelEvent (this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Keeps rows whose cell, by its own equals, matches obj, so every cell in that column must be
	 * non-null.
	 */
	public void setFilter(int columnno,Object obj){
		m_bfilter = true;
		Vector m_vRows2 = new Vector();
		Vector colrecord;
		int i;
		for (i = 0; i <= (m_iNumRows -1); i++){
			colrecord = (Vector)m_vRows.elementAt(i);
			if(colrecord.elementAt(columnno).equals(obj)){ 
				m_vRows2.addElement(colrecord);
			} 
		}
		m_vRows=m_vRows2;
		m_iNumRows = m_vRows2.size();
		try{
		    fireTableChanged(new TableModelEvent (this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
		} catch (Exception e) {
		    e.printStackTrace();
		}
    }

	public void setKeyColumn(int iColNumber){
		m_iKeyColumn = iColNumber;
	}

	public void setNumColumns(int iNumColumns) {
	    this.m_iNumColumns = iNumColumns;
	}

	/**
	 * Replaces only the visible list, so removeFilter brings back the earlier rows. The event
	 * covers all rows, so each row is padded to m_iNumColumns and the count is taken again.
	 */
	public void setRows(Vector vecRow) {
		m_vRows = vecRow;
		newRowsAdded(new TableModelEvent(this));
	}

	public void setUnFilteredRow(Vector vTemp){
		m_vUnFilteredRow = vTemp;
	}

    /**
     * Edits the shared row Vector, so the unfiltered list sees the change. No event is fired.
     */
    public void setValueAt(Object value, int iRow, int iColumn) {
        ((Vector) m_vRows.elementAt(iRow)).setElementAt(value, iColumn);
    }

	/**
	 * Only the loops that use m_iNumRows see this value; getRowCount reads the list size.
	 */
	public void setnumRows(int iNumRows) {
		m_iNumRows = iNumRows;
	}

    /**
     * Replaces the slot in the visible list only. The unfiltered list keeps the old row Vector,
     * which removeFilter brings back, and no event is fired.
     */
    public void updateRow (int iRow, Vector row) {
        m_vRows.setElementAt(row,iRow);
    }

}
