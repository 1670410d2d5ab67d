package lanneria.gui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Records which row objects were added, deleted or modified since the last resetAll. m_hTable holds
 * each added row object under itself, so it still finds the row after rows move.
 */
public class CustomUpdateTableModel extends CustomTableModel {
	private Collection m_colDeletedRows;

	private Collection m_colAddedRows;

	private Collection m_colModifiedRows;

	private Hashtable m_hTable = new Hashtable();

	private int m_nDeleteMarkColumn = 0;

	/** 
	Creates a new UpdateTableModel 
	*/
	public CustomUpdateTableModel() {
		super();
		m_colDeletedRows = new Vector();
		m_colAddedRows = new Vector();
		m_colModifiedRows = new Vector();
	}

	public void addRow(Object obj) {
		super.addRow(obj);
		m_colAddedRows.add(obj);
		// The key is the row object itself, since later inserts, removals and sorts move its index.
		m_hTable.put(obj, obj);
		trace("Hashtable after Adding : " + m_hTable);
	}

	/** 
	Return the list of objects that have been added to the table
	
	@return Collection
	*/
	public Collection getAddedRows() {
		return m_colAddedRows;
	}

	public int getDeleteMarkColumn() {
		return m_nDeleteMarkColumn;
	}

	/** 
	Return the list of objects that have been garbaged in the table
	
	@return Collection
	*/
	public Collection getDeletedRows() {
		return m_colDeletedRows;
	}

	/** 
	Return the list of objects that have been modified in the table
	
	@return Collection
	*/
	public Collection getModifiedRows() {
		return m_colModifiedRows;
	}

	/** 
	Determines if the cell placed at the specified position is editable or not. A cell is editable
	if its column is editable and its row has not been deleted.
	
	@param nRow				Row of the cell to be checked
	@param nCol				Column of the cell to be checked
	
	@return boolean			<code>true</code> if the cell at the specified position can be editable
	*/
	public boolean isCellEditable(int nRow, int nCol) {
		boolean b = super.isCellEditable(nRow, nCol);

		if (b) {
			Object objSelected = getObjectAt(nRow);

			if (m_colDeletedRows.contains(objSelected)) {
				b = false;
			}
		}
		return b;
	}

	public void removeRow(int nRow) {
		boolean bRemoved = false;
		Object toRemove = getObjectAt(nRow);

		// A row that is already marked deleted is left alone.
		if (!m_colDeletedRows.contains(toRemove)) {
			// A row added since the last reset is dropped outright and is never listed as deleted.
			if (m_colAddedRows.contains(toRemove)) {
				m_colAddedRows.remove(toRemove);
				super.removeRow(nRow);
			} else {
				if (m_colModifiedRows.contains(toRemove)) {
					m_colModifiedRows.remove(toRemove);
				}

				Object key = toRemove;

				if (m_hTable.containsKey(key)) {
					m_hTable.remove(key);
					bRemoved = true;
				}

				if (!bRemoved) {
					m_colDeletedRows.add(toRemove);
				}

				// The mark column must hold a String. An empty value removes the row. Otherwise
				// the row stays with a "* " prefix, so "Smith" becomes "* Smith", and
				// isCellEditable keeps it read-only.
				String value = (String) getValueAt(nRow, getDeleteMarkColumn());

				if (value == null || value.trim().equals("")) {
					super.removeRow(nRow);
				} else {
					String strRemoved = (new StringBuffer("* ").append(value)).toString();

					setValueAt(strRemoved, nRow, getDeleteMarkColumn());
					// The mark was written through setValueAt, which may have listed the row as
					// modified. A deleted row is not also counted as modified.
					toRemove = getObjectAt(nRow);
					if (m_colModifiedRows.contains(toRemove)) {
						m_colModifiedRows.remove(toRemove);
					}
				}
			}
		}
	}

	public void removeRow(int[] nRows) {
		// Runs in descending order so the lower indexes stay valid, which means nRows must be
		// sorted ascending.
		for (int i = nRows.length - 1; i >= 0; i--) {
			removeRow(nRows[i]);
		}
	}

	/** 
	Reset all the internal collections
	*/
	public void resetAll() {
		// Clears the tracking only. The rows and their "* " marks stay in the table.
		if (m_colDeletedRows != null) {
			m_colDeletedRows.clear();
		}

		if (m_colModifiedRows != null) {
			m_colModifiedRows.clear();
		}

		if (m_colAddedRows != null) {
			m_colAddedRows.clear();
		}

		if (m_hTable != null) {
			m_hTable.clear();
		}
	}

	public void setDeleteMarkColumn(int nCol) {
		m_nDeleteMarkColumn = nCol;
	}

	/** 
	Sets a new Value at the specified position
	
	@param obj				Value to be set to the table cell
	@param nRow				Row of the cell value
	@param nCol				Column of the cell value
	*/
	public void setValueAt(Object obj, int nRow, int nCol) {
		Object oldObj = getObjectAt(nRow);

		// The current value decides the conversion: "12.5" for a Float column becomes Float 12.5.
		// Text that does not parse throws NumberFormatException out of this method. For Boolean,
		// only "true" (ignoring case) gives true. Date columns are never changed, and a null
		// current value stores obj unconverted.
		Method getMethod = (Method) (m_vGetMethods.get(nCol));

		try {
			Object valueToReturn = null;

			valueToReturn = getMethod.invoke(oldObj, null);

			if ((valueToReturn instanceof Float)) {
				super.setValueAt(new Float(String.valueOf(obj)), nRow, nCol);
			} else if ((valueToReturn instanceof Double)) {
				super.setValueAt(new Double(String.valueOf(obj)), nRow, nCol);
			} else if ((valueToReturn instanceof Integer)) {
				super.setValueAt(new Integer(String.valueOf(obj)), nRow, nCol);
			} else if ((valueToReturn instanceof Boolean)) {
				super.setValueAt(new Boolean(String.valueOf(obj)), nRow, nCol);
			} else if (!(valueToReturn instanceof Date)) {
				super.setValueAt(obj, nRow, nCol);
			}

			Object newValue = getValueAt(nRow, nCol);

			Object key = oldObj;

			// The row is listed as modified only when the new value is non-empty, the old value is
			// non-null and different, the row is not a tracked added row, and the row is not
			// listed yet.
			if (newValue != null && !newValue.equals("") && valueToReturn != null && !newValue.equals(valueToReturn)
					&& !m_hTable.containsKey(key) && !m_colModifiedRows.contains(oldObj)) {
				m_colModifiedRows.add(oldObj);
			}

		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void trace(String str) {
	}
}
