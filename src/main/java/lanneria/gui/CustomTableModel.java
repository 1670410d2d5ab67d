package lanneria.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Table model whose rows are bean objects. Each column name is matched to a get or is getter and a
 * set setter, found by reflection on the class of the first row.
 */
public class CustomTableModel extends AbstractTableModel {
	private String m_strDateFormat = "dd/MM/yyyy";
	private SimpleDateFormat m_formatDate = null;

	//To be used for custom Alignments
	public static final int RIGHT_ALIGNMENT = SwingConstants.RIGHT;
	public static final int LEFT_ALIGNMENT = SwingConstants.LEFT;
	public static final int CENTER_ALIGNMENT = SwingConstants.CENTER;

	//To be used for Sort order.
	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;
	protected int m_nSortOrder = ASCENDING;

	protected int m_sortColumnIndex = 0;
	protected Vector m_vData;
	protected int m_iNumRows;

	protected String[] m_strColumnNames = {};
	protected String[] m_strColumns = {};

	protected Vector m_vGetMethods = new Vector();
	protected Vector m_vSetMethods = new Vector();
	protected Vector m_vSortMethods = new Vector();
	protected Vector m_vAlignmentType = new Vector();
	protected Vector m_vReturnType = new Vector();

	protected boolean m_bNewColumn = true;

	protected TableComparator m_tableComp;

	private static final String GET = "get";
	private static final String IS = "is";
	private static final String SET = "set";
	private JTable m_table;
	private int m_iSortIndex;
	int m_iSortOrder = ASCENDING;

	private boolean[] m_bColumnEditable = null;
	private Collection m_vListenerList = new Vector();

	NumberFormat m_format;

	/** 
	 Creates a new TableModel.
	*/
	public CustomTableModel() {
		super();
		m_formatDate = new SimpleDateFormat(m_strDateFormat);
		// Numbers show with exactly two decimals and no grouping, so 1234.5 appears as 1234.50.
		// The decimal sign follows the default locale.
		NumberFormat format = new DecimalFormat();

		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(2);

		format.setMinimumFractionDigits(2);
		format.setParseIntegerOnly(false);
		setIntegerFormat(format);
	}

	/** 
	 Adds the specified object to the Table. 
		
	 @param obj		Object to be added to the table
	*/
	public void addRow(Object obj) {
		// Taken before the add, so it is the index the new row receives.
		int nRow = getRowCount();

		if (obj != null) {
			// A model that has had no data yet starts its own.
			if (m_vData == null) {
				m_vData = new Vector();
			}
			m_vData.addElement(obj);
			m_iNumRows++;
			// Getters can only be looked up once a row exists, so the first row added resolves the
			// columns.
			if (nRow == 0) {
				setColumns(m_strColumns);
			}
			fireTableChanged(new TableModelEvent(this, nRow, nRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		}
	}

	/** 
	 Adds the specified ISerialNumberListener to the vector of listeners.
		
	 @param listener		ISerialNumberListener for receving serial number change events.
	*/
	public void addSerialNumberListener(ISerialNumberListener listener) {
		// A listener that is already registered is not added again, so it gets each event once.
		if (m_vListenerList != null && !m_vListenerList.contains(listener)) {
			m_vListenerList.add(listener);
		}
	}

	/** 
	 Sets the table and sorts the data by the clicked column whenever its header is clicked,
	 toggling the sort order on every click.
	*/
	public void addTableHeaderListener(JTable table) {
		m_table = table;

		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The order flips on every header click, whichever column was clicked. It is not
				// kept per column.
				if (m_iSortOrder == ASCENDING) {
					m_iSortOrder = DESCENDING;
				} else {
					m_iSortOrder = ASCENDING;
				}

				TableColumnModel model = getTable().getColumnModel();

				int columnIndex = model.getColumnIndexAtX(e.getX());
				// Right of the last column there is no column to sort by.
				if (columnIndex < 0) {
					return;
				}
				// Converts the view position to the model index, which differs once view columns
				// have been moved.
				int sortIndex = model.getColumn(columnIndex).getModelIndex();

				sortTable(m_iSortOrder, sortIndex);
			}
		});
	}

	/** 
	 Informs all the ISerialNumberListener if the table data changes 
		
	 @param dcEvent		SerialNumberChangeEvent to be fired.
	*/
	public void fireSerialNumberListener(SerialNumberChangeEvent dcEvent) {
		if (m_vListenerList != null) {
			ISerialNumberListener listener;

			if (m_vData != null) {
				// Every listener sees the row count at the time of the event.
				dcEvent.setDataSize(m_vData.size());
			}
			for (Iterator it = m_vListenerList.iterator(); it.hasNext();) {
				listener = (ISerialNumberListener) it.next();
				listener.dataChanged(dcEvent);
			}
		}
	}

	/** 
	 Calls the fireTableChanged(TableModelEvent) method of AbstractTableModel and then informs all the ISerialNumberListener.
	 <p>
	 This event allows you to specify which cells in the table have been changed, by row index and column index. It is the most flexible way to fire table data
	 changed events. For all but the most trivial table models, this is the method
	 of choice.</p>
	 <p>
	 <strong>Note:</strong> When a table cell is edited, a different event is fired. You do not need to fire the table changed event yourself.</p>
	 <p>
	 Also inform all the ISerialNumberListener.<br> 
	</p>
	*/
	@Override
	public void fireTableChanged(TableModelEvent e) {
		// Swing listeners are told first, then the serial number listeners.
		super.fireTableChanged(e);
		SerialNumberChangeEvent dcEvent = new SerialNumberChangeEvent(this);
		dcEvent.setTableModelEvent(e);
		fireSerialNumberListener(dcEvent);
	}

	/** 
	 Calls the fireTableDataChanged() of the AbstractTableModel and informs all the ISerialNumberListeners if the table data has been changed
	*/
	@Override
	public void fireTableDataChanged() {
		super.fireTableDataChanged();
		SerialNumberChangeEvent dcEvent = new SerialNumberChangeEvent(this);
		// A HEADER_ROW event tells serial number listeners that the whole table may have changed.
		dcEvent.setTableModelEvent(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
		fireSerialNumberListener(dcEvent);
	}

	/** 
	 Returns the alignment type of the specified column. By default <code>LEFT_ALIGNMENT</code> is used.
	 
	 To use custom alignment this method should be overriden in the derived class.
		
	 @param nCol		Column whose alignment type is requested
		
	 @return	alignment type of the specified column, either <code>RIGHT_ALIGNMENT</code>,
	 <code>LEFT_ALIGNMENT</code> or <code>CENTER_ALIGNMENT</code> 
	*/
	public int getAlignmentType(int nCol) {
		// Columns past the resolved list are left aligned, and so is every column before any row
		// has been seen.
		int size = m_vAlignmentType.size();

		if (nCol >= 0 && nCol < size) {
			return ((Integer) m_vAlignmentType.elementAt(nCol)).intValue();
		} else {
			return LEFT_ALIGNMENT;
		}
	}

	/** 
	 Returns the number of columns in the table.
		
	 @return	<code>int</code> value representing the number of columns in the table.
	*/
	public int getColumnCount() {
		// The count follows the bean properties, not the header names, so m_strColumnNames needs
		// at least this many entries.
		return m_strColumns.length;
	}

	/** 
	 Returns the name of the column placed at the specified position
		
	 @param nCol		Position of the column whose name is requested
		
	 @return		Name of the column at the specified index.
	*/
	@Override
	public String getColumnName(int nCol) {
		return m_strColumnNames[nCol];
	}

	/** 
	 Returns the Table data
		
	 @return	Collection containing table data
	*/
	public Collection getData() {
		return (Collection) m_vData;
	}

	/** 
	 Returns the value at the specified position formatted by its return type: dates with the
	 date format, doubles and floats with the number format. Null dates and numbers give "-".
	*/
	public Object getFormatedValueAt(int nRow, int nCol) {
		Object obj = getValueAt(nRow, nCol);

		// Indexed by column, so reading a column before setColumns has resolved it throws.
		String returnType = (String) m_vReturnType.elementAt(nCol);
		// Null dates and numbers show as "-". Values of other types pass through unchanged, null
		// included.
		Object valueToReturn = new String("-");

		// Matches on the class name suffix, so any return type whose name ends in Date is cast to
		// Date.
		if (returnType.endsWith("Date")) {
			if (obj != null) {
				Date date = (Date) obj;

				valueToReturn = m_formatDate.format(date);
			}
		} else if (returnType.endsWith("double")) {
			if (obj != null) {
				double value = ((Double) obj).doubleValue();

				valueToReturn = m_format.format(value);
			}
		} else if (returnType.endsWith("float")) {
			if (obj != null) {
				float value = ((Float) obj).floatValue();

				valueToReturn = m_format.format(value);
			}
		} else {
			valueToReturn = obj;
		}
		return valueToReturn;
	}

	/** 
	 Returns the object placed in the Table model at the specified position
		
	 @param nRow		Position of the object to be returned
		
	 @return		Object at the specified index
	*/
	public Object getObjectAt(int nRow) {
		if (m_vData != null) {
			return m_vData.elementAt(nRow);
		} else {
			return null;
		}
	}

	/** 
	 Returns the number of rows placed in the Table model
		
	 @return		<code>int</code> value of the number of rows.
	*/
	@Override
	public int getRowCount() {
		if (m_vData != null) {
			return m_vData.size();
		} else {
			return 0;
		}
	}

	/** 
	 Returns the JTable placed on the table model
		
	 @return JTable
	*/
	public JTable getTable() {
		return m_table;
	}

	/** 
	 Returns the value placed in the Table model at the specified position
		
	 @param nRow		Row of the value to be returned
	 @param nCol		Column to be returned
		
	 @return		Object at the specified position
	*/ 
	public Object getValueAt(int nRow, int nCol) {
		Object rowObj = m_vData.elementAt(nRow);
		Object value = null;

		try {
			// Returns null until setColumns has found getters.
			if (m_vGetMethods != null && !m_vGetMethods.isEmpty()) {
				// A null argument array calls the getter with no arguments.
				value = ((Method) m_vGetMethods.get(nCol)).invoke(rowObj, null);
			}
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	/** 
	 Inserts the object at the specified position in the Table model
		
	 @param nRow		Position on the object to be inserted
	 @param obj		Object to be added at the specified position
	*/
	public void insertRow(int nRow, Object obj) {
		if (obj != null && m_vData != null) {
			m_vData.insertElementAt(obj, nRow);
			rowsInserted(new TableModelEvent(this, nRow, nRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		}
	}

	/** 
	 Inserts the collection of objects at the specified position in the Table model
		
	 @param nRow		Position on the object to be inserted
	 @param objects	Collection of objects to be added at the specified position
	*/
	public void insertRows(int nRow, Collection objects) {
		Object obj;

		if (objects != null && !objects.isEmpty()) {
			for (Iterator it = objects.iterator(); it.hasNext();) {
				obj = it.next();

				// Rows keep the collection's order. Inserting [a, b] at 2 puts a at 2 and b at 3.
				insertRow(nRow, obj);
				nRow += 1;
			}
		}
	}

	/** 
	 Determines if the cell placed at the specified position is editable or not. By Default all cells are set to non editable. You need
	 to call the <code>setEditable</code>(boolean, int) method to enable the cell for editing.
		
	 @param	nRow		Row of the cell to be checked
	 @param	nCol		Column of the cell to be checked.
		
	 @return			<code>true</code> if the cell at the specified position can be editable
	 @see #setEditable
	*/
	@Override
	public boolean isCellEditable(int nRow, int nCol) {
		// m_bColumnEditable is null until setColumnName or setEditable(boolean[]) has been called.
		return m_bColumnEditable[nCol];
	}

	public boolean isNewColumn() {
		return m_bNewColumn;
	}

	/** 
	 Redraw the table view
	*/
	public void refreshTable() {
		// In Swing a HEADER_ROW event means the structure changed. JTable then rebuilds its
		// columns when it creates them from the model, and it clears the selection.
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW));
	}

	/** 
	 Redraw the table view keeping the current selection unaltered
	*/
	public void refreshTableData() {
		if (getTable() != null) {
			// Read before the refresh, because the refresh clears the selection. The row index is
			// restored, not the object, so after a re-sort a different object may end up selected.
			int selRow = getTable().getSelectedRow();

			refreshTable();
			if (selRow >= 0) {
				getTable().setRowSelectionInterval(selRow, selRow);
			}
		}
	}

	/** 
	 Removes the object placed at the specified position in the Table model
		
	 @param nRow		Position of the object to be removed
	*/
	public void removeRow(int nRow) {
		m_vData.removeElementAt(nRow);
		m_iNumRows--;
		rowsRemoved(new TableModelEvent(this, nRow, nRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

	/** 
	 Removes the objects placed at the specified indexes in the Table model
		
	 @param nRows	Array of positions of the objects to be removed
	*/
	public void removeRow(int[] nRows) {
		// Removing from the highest index down keeps the lower indexes valid, so nRows must be
		// sorted ascending. For [1, 3], row 3 goes first, then row 1. Each removal is reported at
		// once, so its index holds for the rows as they are then.
		for (int i = nRows.length - 1; i >= 0; i--) {
			m_vData.removeElementAt(nRows[i]);
			rowsRemoved(new TableModelEvent(this, nRows[i], nRows[i], TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		}
	}

	/** 
	 Removes the specified ISerialNumberListener to the vector of listeners.
		
	 @param listener		ISerialNumberListener for receving serial number change events.
	*/
	public void removeSerialNumberListener(ISerialNumberListener listener) {
		if (m_vListenerList != null && m_vListenerList.contains(listener)) {
			m_vListenerList.remove(listener);
		}
	}

	/**  
	 Fires the specified insertion event to the table listeners.
	 
	 @param evt  the change
	*/
	public void rowsInserted(TableModelEvent evt) {
		int start = evt.getFirstRow();
		int end = evt.getLastRow();

		if (start < 0) {
			start = 0;
		}
		if (end < 0) {
			end = getRowCount() - 1;
		}

		fireTableChanged(evt);
	}

	/**
	 Updates the row count and fires the specified removal event to the table listeners.
	 
	 @param evt the TableModelEvent that characterizes the change
	 @throws IllegalArgumentException if the event is null
	*/
	public void rowsRemoved(TableModelEvent evt) {
		if (evt == null) {
			throw new IllegalArgumentException("rowsRemoved() - Null event");
		}

		// Brings the count back in line with the vector, whatever the caller did to it.
		m_iNumRows = m_vData.size();
		fireTableChanged(evt);
	}

	/** 
	 Sets the columns to be displayed on the view of the table model
		
	 @param columnNames		Column Names to be displayed on the view (table header)
	*/
	public void setColumnName(String[] columnNames) {
		m_strColumnNames = columnNames;

		// Setting new names also makes every column read-only again. The flags array has one entry
		// per name.
		m_bColumnEditable = new boolean[columnNames.length];
		for (int i = 0; i < m_bColumnEditable.length; i++) {
			m_bColumnEditable[i] = false;
		}
	}

	/** 
	 Sets the columns of the table model
		
	 For each column the matching getter (get/is) and setter methods are looked up
	 on the class of the first Java Bean object placed in the Table model data. 
		
	 @param columns		Values of the columns to be extracted from the Java Bean objects
		
	 @see #setData
	*/
	public void setColumns(String[] columns) {
		if (m_vGetMethods != null && m_vGetMethods.size() > 0) {
			m_vGetMethods.removeAllElements();
			m_vSetMethods.removeAllElements();
			m_vAlignmentType.removeAllElements();
			m_vReturnType.removeAllElements();
		}

		m_strColumns = columns;

		Object obj = null;

		// All rows are assumed to share the first row's methods. With no rows the lists stay empty
		// until addRow resolves them.
		if (m_vData != null && !m_vData.isEmpty()) {
			obj = m_vData.elementAt(0);
		}

		if (obj != null) {
			boolean bAddSortColumns = false;

			// Sort methods are collected only while the list is empty. The first resolved columns,
			// or names set through setSortColumns, therefore stay in place.
			if (m_vSortMethods == null || m_vSortMethods.isEmpty()) {
				bAddSortColumns = true;
			}

			Method[] methods = obj.getClass().getMethods();

			boolean valid;

			m_vAlignmentType.removeAllElements();
			for (int i = 0; i < m_strColumns.length; i++) {
				valid = false;
				for (int j = 0; j < methods.length; j++) {
					// Matching ignores case, so column "name" finds getName, isName and setName.
					// Positions in the getter and setter lists line up with the columns when each
					// column has at most one of each.
					if (((new StringBuffer(GET).append(m_strColumns[i]).toString()).equalsIgnoreCase(methods[j].getName()))
							|| (new StringBuffer(IS).append(m_strColumns[i]).toString()).equalsIgnoreCase(methods[j].getName())) {
						valid = true;
						m_vGetMethods.addElement(methods[j]);

						String returnName = methods[j].getReturnType().getName();

						m_vReturnType.insertElementAt(returnName, i);

						// Primitive numbers and classes whose names end in Number are right
						// aligned, dates are centered, and everything else is left aligned.
						if (returnName.equalsIgnoreCase("int") || returnName.equalsIgnoreCase("float") || returnName.equalsIgnoreCase("long")
								|| returnName.equalsIgnoreCase("double") || returnName.equalsIgnoreCase("integer")) {
							m_vAlignmentType.insertElementAt(new Integer(RIGHT_ALIGNMENT), i);
							m_vReturnType.insertElementAt(returnName, i);
						} else if (returnName.endsWith("Number")) {
							m_vAlignmentType.insertElementAt(new Integer(RIGHT_ALIGNMENT), i);
							m_vReturnType.insertElementAt(returnName, i);
						} else if (returnName.endsWith("Date")) {
							m_vAlignmentType.insertElementAt(new Integer(CENTER_ALIGNMENT), i);
							m_vReturnType.insertElementAt(returnName, i);
						} else {
							m_vAlignmentType.insertElementAt(new Integer(LEFT_ALIGNMENT), i);
							m_vReturnType.insertElementAt(returnName, i);
						}
						if (bAddSortColumns) {
							m_vSortMethods.addElement(methods[j]);
						}
					} else if ((new StringBuffer(SET).append(m_strColumns[i]).toString()).equalsIgnoreCase(methods[j].getName())) {
						valid = true;
						m_vSetMethods.addElement(methods[j]);
						if (bAddSortColumns) {
							m_vSortMethods.addElement(methods[j]);
						}

					}
				}
				// A column with no accessor is only logged; it still counts as a column.
				if (!valid) {
					System.out.println("CustomTableModel : Method " + m_strColumns[i] + " not found.");
				}
				// A column without a getter or a setter keeps its place in the lists with null, and
				// shows as left aligned text.
				if (m_vGetMethods.size() == i) {
					m_vGetMethods.addElement(null);
					m_vReturnType.insertElementAt("", i);
					m_vAlignmentType.insertElementAt(new Integer(LEFT_ALIGNMENT), i);
				}
				if (m_vSetMethods.size() == i) {
					m_vSetMethods.addElement(null);
				}
			}
			// The comparator sorts by position in the getter list.
			m_tableComp = new TableComparator(m_vGetMethods);
		}
		// Raised on every column set. Only setNewColumnFlag clears it.
		m_bNewColumn = true;
	}

	/**
	 Sets the table data
		
	 Extracts the information from the java bean object specified by the columns collection.
		
	 @param data		Collection of Java Bean objects to be set to the table data
		
	 @see #setColumns
	*/
	public void setData(Collection data) {
		Vector vData = null;

		if (data != null) {
			// Other collections are copied. A Vector is kept as it is, so sorting and row changes
			// act on the caller's own Vector.
			if (!(data instanceof Vector)) {
				vData = new Vector();
				for (Iterator i = data.iterator(); i.hasNext();) {
					vData.add(i.next());
				}
			} else {
				vData = (Vector) data;
			}
		}

		// Null data empties the model.
		setData(vData);
	}

	/** 
	 Sets the table data
		
	 Extracts the information from the java bean object specified by the columns Vector.
		
	 @param vData		Vector of Java Bean objects to be set to the table data
		
	 @see #setColumns
	*/
	public void setData(Vector vData) {
		m_vData = vData;
		SerialNumberChangeEvent dcEventData = new SerialNumberChangeEvent(this);

		// Columns are resolved before sorting because setColumns builds the comparator. Sorting
		// happens before the events, so views receive the sorted order.
		if (m_vData != null) {
			m_iNumRows = m_vData.size();
			setColumns(m_strColumns);
			trace("Columns Length : " + m_strColumns.length);
			sortTable(m_nSortOrder, m_sortColumnIndex);
			dcEventData.setDataSize(m_vData.size());
		}
		// Events fire even for null data; the data size is then left unset.
		fireTableDataChanged();
		refreshTable();
		fireSerialNumberListener(dcEventData);
	}

	/** 
	Sets the columns and the table data in one call
		
	@param vData		Vector of Java Bean objects to be set to the table data
		
	@param columns		Values of the columns to be extracted from the Java Bean objects contains in vData
		
	@see #setColumns
	@see #setData
	*/
	public void setDataAndColumns(Vector vData, String[] columns) {
		m_vData = vData;
		// Columns are stored first so that setData resolves them against the new rows.
		m_strColumns = columns;
		setData(vData);
	}

	public void setEditable(boolean flag, int nCol) {
		// Needs the flags array from setColumnName or setEditable(boolean[]).
		m_bColumnEditable[nCol] = flag;
	}

	public void setEditable(boolean[] flags) {
		m_bColumnEditable = flags;
	}

	/**
	 * This format is used for double and float columns in getFormatedValueAt.
	 */
	public void setIntegerFormat(NumberFormat format) {
		m_format = format;
	}

	public void setNewColumnFlag(boolean bNewColumn) {
		m_bNewColumn = bNewColumn;
	}

	/** 
	 Replaces the object at the specified position of the data
		
	 @param obj		Object to be replaced
	 @param nRow		Position of the object to be replaced
	*/
	public void setObjectAt(Object obj, int nRow) {
		if (m_vData != null) {
			// Every named column of the row is reported as updated, even when there is no data.
			m_vData.setElementAt(obj, nRow);
		}
		for (int i = 0; i < m_strColumnNames.length; i++) {
			fireTableCellUpdated(nRow, i);
		}
	}

	/** 
	 Sets the SimpleDateFormat to be used by all the Date objects placed in the TableModel. 
	 
	 Default format is <code>dd/MM/yyyy</code>
	 
	 @param	format		SimpleDateFormat to be used for formatting Date objects
	*/
	public void setSimpleDateFormat(SimpleDateFormat format) {
		m_formatDate = format;
	}

	/** 
	 Sets the column on which the sort operation needs to be performed.
		
	 @param	nCol			Column on which the sort operation needsto be performed.
	*/
	public void setSortColumnIndex(int nCol) {
		setSortColumnIndex(nCol, ASCENDING);
	}

	/** 
	 Sets the column on which the sort operation needs to be performed.
		
	 @param	nCol			Column on which the sort operation needs to be performed. 
	 @param nSortOrder		Order of the sort operation <code>ASCENDING</code>
	 or <code>DESCENDING</code>
	*/
	public void setSortColumnIndex(int nCol, int nSortOrder) {
		m_nSortOrder = nSortOrder;

		m_sortColumnIndex = nCol;

		// Sorts at once.
		sortTable(m_nSortOrder, m_sortColumnIndex);
	}

	/** 
	 Sets the table sort columns.
		
	 @param columns		Columns to be sorted
	*/
	public void setSortColumns(String[] columns) {
		// Stores the names themselves. Once the list is non-empty, setColumns stops adding methods
		// to it.
		Vector vColumns = new Vector();

		if (columns != null && columns.length > 0) {
			for (int i = 0; i < columns.length; i++) {
				vColumns.addElement(columns[i]);
			}
			m_vSortMethods = vColumns;
		}
	}

	public void setTable(JTable table) {
		m_table = table;
	}

	/** 
	 Sets the value of the named column of the specified row through its setter method.
	*/
	public void setValueAt(int nRow, String columnName, Object obj) {
		Method setMethod;
		Object value[] = new Object[1];

		value[0] = obj;

		Object oldObj = getObjectAt(nRow);

		if (columnName != null) {
			int columns = m_strColumns.length;

			// The setter list holds one entry per column, null for a column without a setter. Every
			// matching setter refreshes the whole table.
			for (int i = 0; i < columns; i++) {
				if (m_vSetMethods != null && !m_vSetMethods.isEmpty()) {
					setMethod = (Method) (m_vSetMethods.get(i));
					if (setMethod != null && setMethod.getName().equalsIgnoreCase((new StringBuffer(SET).append(columnName).toString()))) {
						try {
							setMethod.invoke(oldObj, value);
							fireTableDataChanged();
							refreshTable();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}

					}
				}
			}

		}

	}

	/** 
	 Sets the value at the specified position to the new value.
		
	 @param obj		New Value for the table cell
	 @param nRow		Row position ofthe table cell
	 @param nCol		Column position of the table cell
	*/
	public void setValueAt(Object obj, int nRow, int nCol) {
		Object value[] = new Object[1];

		value[0] = obj;

		Object oldObj = getObjectAt(nRow);

		// The column index is also the setter's position in the list.
		Method setMethod = (Method) (m_vSetMethods.get(nCol));

		try {
			setMethod.invoke(oldObj, value);
			fireTableCellUpdated(nRow, nCol);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/** 
	 Sorts the table.
	 <p>
	 Calls the sort method of the TableComparator class to sort the contents of the table.
	 </p>
	 <p>
	 Call this method by passing in the index of the column on which the sort operation
	 has to be carried out.
	 </p>
		
	 @param nSortOrder	Order of the sort operation <code>ASCENDING</code> or <code>DESCENDING</code>
	 @param index		Column position on which the sort operation has to be carried out
	*/
	protected void sortTable(int nSortOrder, int index) {
		trace("sortTable : index = " + index);
		trace("sortTable : m_iSortOrder = " + nSortOrder);

		// Negative or too-large indexes fall back to column 0.
		if (index < 0 || index >= getColumnCount()) {
			index = 0;
		}

		m_iSortIndex = index;
		// Before any getter is resolved there is no comparator. The rows keep their order, but
		// views are still told the data changed.
		if (m_tableComp != null) {
			m_tableComp.setSortIndex(m_iSortIndex, nSortOrder);

			Collections.sort(m_vData, m_tableComp);
		}
		fireTableDataChanged();
	}

	/**
	 * Discards its argument.
	 */
	private void trace(String str) {
	}
}
