package lanneria.gui;

import lanneria.util.Global;
import lanneria.util.ICollectionInfoConverter;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 *	JTable with Sorting Function.  
 *	<p>Use JInfoTable with CustomTableModel class.
 *	<p>This class also offers copying the table as CSV and pasting CSV data
 *	through a popup menu.
 *
 */
public class JInfoTable extends JTable {
    private final static String COPY_AS_CSV = "Copy As CSV";
    private final static String PASTE_FROM_CSV = "Paste From CSV";
    
    public final static int ASCENDING = 0;
    public final static int DESCENDING = 1;

    /**
     * These fields are package-visible and read by the anonymous listeners below at event time,
     * not at construction.
     */
    CustomTableModel                        m_tableModel = null;
    private SortButtonRenderer              m_renderer = null;
    private boolean                         m_bTableEditable = true;
    boolean                                 m_bShowToolTipText = false;
    private String                          m_strDateFormat = Global.DATE_INPUT;
    private EventListenerList               m_listenerList = new EventListenerList();
    private JPopupMenu                      m_popupMenu;        
    JMenuItem                               m_itemCopy;
    JMenuItem                               m_itemPaste;
    boolean                                 m_bCopyAllowed;     
    boolean                                 m_bPasteAllowed;
    ICollectionInfoConverter                m_iCollectionInfo = null;

    /**
     *	Construct JInfoTable.
     */
    public JInfoTable() {
        // A table built this way starts with an empty CustomTableModel, so m_tableModel is never
        // null after construction.
        this(new CustomTableModel());
    }

    /**
     *	Construct JInfoTable.
     *	@param  model The TableModel to use.
     *	@exception NullPointerException If the model is null.
     *	@see CustomTableModel
     */
    public JInfoTable(CustomTableModel model) throws RuntimeException {
        super();
        // JTable.setModel rejects null with IllegalArgumentException, so the check runs first to
        // keep the documented NullPointerException.
        if (model == null) {
            throw new NullPointerException("Table model is null.");
        }
        setModel(model);    
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With reordering off, view column indexes equal model column indexes, which getValueAt,
        // setAlignment and the tooltip listener pass straight to the model.
        getTableHeader().setReorderingAllowed(false); 
        
        // Copy is allowed and paste is disallowed by default.
        m_bCopyAllowed = true;
        m_bPasteAllowed = false;
        m_itemCopy = new JMenuItem(COPY_AS_CSV);
        m_itemCopy.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
            	// The flag is checked again at click time because setCopyAllowed can change it
            	// after the menu was enabled.
            	if (m_bCopyAllowed) doCopy();
            }
        });

        m_itemPaste = new JMenuItem(PASTE_FROM_CSV);
        m_itemPaste.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
            	if (m_bPasteAllowed) doPaste();
            }
        });
        // The paste item starts hidden, and setPasteAllowed changes only the flag, not its
        // visibility.
        m_itemPaste.setVisible(false);
        // This must run after both items exist, because it adds them to a fresh menu.
        setPopupMenu(null);

	addMouseMotionListener(new MouseMotionAdapter() {
		public void mouseDragged (MouseEvent e) {
		}
		// The tooltip is set only when enabled and the cell is non-null; a null cell leaves the
		// previous tooltip text in place.
		public void mouseMoved (MouseEvent e) {
			if (m_tableModel != null) {
				String toolTipStr = "";
				Point p = e.getPoint();
				int columnIndex = columnAtPoint(p);
				int rowIndex = rowAtPoint(p);
				Object obj = m_tableModel.getValueAt(rowIndex, columnIndex);
				if (obj != null) {
					toolTipStr = obj.toString();
					if (m_bShowToolTipText)
						setToolTipText(toolTipStr);
				}
			}
		}
	});

        // Some platforms report the popup trigger on press and others on release, so both ask.
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    m_itemCopy.setEnabled(m_bCopyAllowed);
                    // Paste enablement is refreshed only once a converter is set, since doPaste
                    // needs m_iCollectionInfo.
                    if (m_iCollectionInfo != null) 
                        m_itemPaste.setEnabled(m_bPasteAllowed);
                    getPopupMenu().show(e.getComponent(), e.getX(), e.getY()); 
                }
            }
        });

        addMouseListener(new MouseAdapter() { 
            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) { 
                    m_itemCopy.setEnabled(m_bCopyAllowed);
                    if (m_iCollectionInfo != null)
                        m_itemPaste.setEnabled(m_bPasteAllowed);
                    getPopupMenu().show(e.getComponent(), e.getX(), e.getY()); 
                }
            }
        });
    }

    /**
     * Copies every row, not just the selection, as raw model values: cells are joined by commas
     * and rows by newlines, null cells become empty, and nothing is quoted. Rows [a, null] and [c,
     * d] give "a,\nc,d". An empty table copies an empty string.
     */
    public void doCopy() {
        CustomTableModel tmta= getTableModel();
        int no_of_rows= tmta.getRowCount();
        int no_of_columns=tmta.getColumnCount();
	int DELIM= ',';
	int NEW_LINE= '\n';
        StringBuffer stringBuf= new StringBuffer();
        
        if(no_of_rows>0)
        {
            int i, j;
            for(i=0;i<no_of_rows;i++)
            {
                for(j=0;j<no_of_columns;j++)
                {
                    if(tmta.getValueAt(i, j)!=null) {
                    	stringBuf.append(tmta.getValueAt(i, j));
			}

		    stringBuf.append((char)DELIM);
                }
		stringBuf.deleteCharAt(stringBuf.length()-1); // to eliminate the last extra comma added in above for loop
                stringBuf.append((char)NEW_LINE);
            }
            stringBuf.deleteCharAt(stringBuf.length()-1); // to eliminate the last newline added in the above for loop
        }

        Clipboard systemClipboard= Toolkit.getDefaultToolkit().getSystemClipboard();
	// The StringSelection is passed both as the contents and as the clipboard owner.
	StringSelection strSelection= new StringSelection(stringBuf.toString());
        systemClipboard.setContents(strSelection, strSelection);
    }

    /**
     * Parses clipboard text back into rows: a comma ends a cell and a newline ends a row. "a,b\nc"
     * gives [[a, b], [c]], "a," gives [[a, ""]], and a trailing newline adds no empty row. A
     * carriage return stays inside the cell text.
     */
    public void doPaste() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Clipboard clipboard = toolkit.getSystemClipboard();
        Transferable clipData = clipboard.getContents("");
        String from_clip="";
        try {
        	// If the clipboard holds no string, or cannot be read, the table is left as it is.
        	from_clip = (String)(clipData.getTransferData(DataFlavor.stringFlavor));
        } catch(UnsupportedFlavorException ex) {
        	return;
        } catch(IOException ex) {
        	return;
        }

        Vector allCells = new Vector();
        Vector row = new Vector();
        StringBuffer cellVal = new StringBuffer();
        int i=0; 
        boolean notEmpty = false;

        while (i < from_clip.length()) {
            char tt=from_clip.charAt(i);
            i++;
	    if (tt == ',') {
	        row.add(cellVal.toString());
                cellVal = new StringBuffer();
                notEmpty = true;
	    }
	    else if (tt == '\n') {
	        row.add(cellVal.toString());
                cellVal = new StringBuffer();
                allCells.add(row);
                row = new Vector();
                notEmpty = false;
	    } else {
	        cellVal.append(tt);
                notEmpty = true;
	    }
        }

        // The last row is flushed only if characters follow the final newline.
        if (notEmpty) {
	    row.add(cellVal.toString());
            allCells.add(row);
        }

        // Replaces all table data with the objects the converter builds, so setCollectionInfo must
        // have been called first.
        getTableModel().setData(m_iCollectionInfo.getCollectionInfo(allCells));
    }

    public JPopupMenu getPopupMenu() {
        if (m_popupMenu == null)
            setPopupMenu(null);
        return m_popupMenu;
    }

    /**
     *	Gets business object of selected row.
     *	@return Object The business object for selected row
     */		
    public Object getSelectedObject () {
        Object selectedObject = null;
        int rowInd = getSelectedRow();
        if (rowInd >= 0)
            selectedObject = m_tableModel.getObjectAt(rowInd);
        return selectedObject;
    }

    /**
     *	Gets business objects of selected rows.<br>	
     *	Objects are in ascending order.	
     *	@return Collection Collection of business objects for selected rows	
     */		
    public Collection getSelectedObjects () {
        Collection collection = new Vector();
        // Returns an empty collection when there are no rows, otherwise one object per selected
        // row in ascending index order.
        if(m_tableModel.getRowCount()>0) {
            int[] selRows = getSelectedRows();
            for (int i = 0; i < selRows.length; i++) {
                collection.add(m_tableModel.getObjectAt(selRows[i]));
            }
            return collection;
        }
        return collection;
    }
    
    /** 
     * Return table model of this table, or null if no model is assigned.
     * @return CustomTableModel The table's model
     */
    public CustomTableModel getTableModel() {
        return m_tableModel;    
    }

    /** 
     * Return table's cell value at given position.
     * @param row Row index to position.
     * @param column Column index to position.
     * @return Object 
     */
    public Object getValueAt(int row, int column) {
        // Cells are rendered through getFormatedValueAt, while doCopy reads the model's raw
        // getValueAt.
        if ( getModel() != null ) {
            return m_tableModel.getFormatedValueAt(row, column);
        } else
            return super.getValueAt(row,column);
    }

    /**
     * Returns if cell is editable that is the table volitile
     * @param row Row index of the cell to be tested, starting from 0
     * @param col Column index of the cell to be tested, starting from 0
     * @return boolean
     */
    public boolean isCellEditable(int row, int col) {
        boolean rtnVal = false;
        // A cell is editable only if both this flag and JTable's own check allow it.
        if (m_bTableEditable) {
            rtnVal = super.isCellEditable(row, col);
        }
        return rtnVal;
    }
 
     /**
     *The table does not manage focus itself.
     *@return false
     */ 
    public boolean isManagingFocus() {
    	  // Returning false lets focus traversal keys leave the table.
    	  return false;
    }
    
    /**
     * Refresh the given row.
     * @param row The index of the row to be refreshed.
     */
    public void refreshRow(int row) {
        // A negative row is ignored; otherwise one update event is fired per column.
        if (row >= 0) {
            for (int col = 0; col < getTableModel().getColumnCount(); col++)
                getTableModel().fireTableCellUpdated(row, col);
        }
    }

    /**
     * Remove all rows from this JInfoTable.
     */
    public void removeAllRows() {
        m_tableModel.setData(new Vector());
    }

    /**
     * Removes the row currently selected from the table
     */
    public void removeSelectedRow() {
        int rowInd = getSelectedRow();
        if ( rowInd >= 0 ) {
            m_tableModel.removeRow(rowInd);
        }
    }
    
    /**
     * Set column alignment to the given column position.
     * @param col The index of the column to be aligned.
     * @param alignment The alignment of the column content.
     */
    private void setAlignment(int col, int alignment) {
    	  // A new DefaultTableCellRenderer replaces any renderer previously set on the column, and
    	  // this happens on every model change.
    	  TableColumn column = getColumnModel().getColumn(col);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(alignment);
        column.setCellRenderer(renderer);
    }

    /**
     * Sets the converter that turns pasted CSV rows into table objects.
     * @see lanneria.util.ICollectionInfoConverter
     */
    public void setCollectionInfo(ICollectionInfoConverter collectionInfo) {
        m_iCollectionInfo= collectionInfo;
    }

    /**
     * Sets the column(s) width as maximum.
     * @param maxWidth Column(s) width in integer
     */
    public void setColumnWidth(int[] maxWidth) {
        // The array may be shorter than the column count; columns beyond its length keep their
        // limits.
        int count = maxWidth.length;
        for ( int i=0; i<count; i++ )
            getColumnModel().getColumn(i).setMaxWidth(maxWidth[i]);
    }

    /**
     * Enable copying functionality
     */
    public void setCopyAllowed(boolean flag) {
        m_bCopyAllowed = flag;
    }
    
    /**
     * Sets format for date.
     * @param dateFormat Format of the date.
     * @see lanneria.util.Global
     */
    public void setDateFormat(String dateFormat) {
        m_strDateFormat = dateFormat;
    }

    /**
     * Sets the data model for this JInfoTable to model.
     * @param model the new data source for this table
     * @see #getModel
     * @see CustomTableModel
     * @see	lanneria.gui.JInfoTable
     */
    public void setModel(CustomTableModel model) throws RuntimeException {
        // super.setModel fires tableChanged while m_tableModel still holds the old model, so
        // alignment is applied again below once the new model is stored.
        super.setModel(model);
        if (model == null)
            throw new NullPointerException("Table model is null");
        m_tableModel = model;
        int columnCount = getColumnCount();
        for (int i = 0; i < columnCount; i++)
            setAlignment(i, m_tableModel.getAlignmentType(i));
    }

    /**
     * Sets allows multiple selections or not
     */
    public void setMultipleSelectionAllowed(boolean flag) {
        if ( flag )
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        else
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public void setPasteAllowed(boolean flag) {
        m_bPasteAllowed = flag;
    }

    /**
     * Sets popup menu to the JInfoTable.
     * @param popupMenu The popup menu for this JInfoTable.
     */
    public void setPopupMenu(JPopupMenu popupMenu) {
        // A supplied menu gets a separator, then the copy and paste items. A Swing component has
        // only one parent, so adding the items moves them out of the previous menu.
        if (popupMenu != null) {
            m_popupMenu = popupMenu;
            m_popupMenu.addSeparator();
        } else
            m_popupMenu = new JPopupMenu();

            m_popupMenu.add(m_itemCopy);
            m_popupMenu.add(m_itemPaste);
    }

    /**
     * Sort a column in the JInfoTable according to the index of the column.
     * The table will be sorted in ascending order.
     * @param colIndex The index of the column.
     */
    public void setSortColumnIndex(int colIndex) {
        // A negative index, or one past the last column, falls back to column 0.
        if ( colIndex < 0 || colIndex >= getColumnCount() )
            colIndex = 0;
        setSortColumnIndex(colIndex, ASCENDING);
    }
    
    /**
     * Sort a column in JInfoTable according to the index of the column and the order.
     * @param colIndex The index of the column.
     * @param order The order of the sorting.
     */
    public void setSortColumnIndex(int colIndex, int order) {
        if ( colIndex < 0 || colIndex >= getColumnCount() )
            colIndex = 0;
        // The header icon is updated only after setSortHeaders has installed a renderer; the model
        // is sorted in either case.
        if (m_renderer != null) {
            m_renderer.setShowIcon(true);
            if ( order == ASCENDING )
                m_renderer.setAscendingSorting(colIndex);
            else if ( order == DESCENDING )
                m_renderer.setDescendingSorting(colIndex);
        }
        m_tableModel.setSortColumnIndex(colIndex, order);
        repaint();
    }

    /**
     * Set the JInfoTable's columns sortable. 
     */	
    public void setSortHeaders() {
        // Without a model this does nothing. One SortButtonRenderer is shared by every column
        // header.
        if (m_tableModel != null) {
            int columnCount = m_tableModel.getColumnCount();
            m_renderer = new SortButtonRenderer();
            for (int i = 0; i < columnCount; i++) 
                getTableHeader().setDefaultRenderer(m_renderer);
            JTableHeader header = getTableHeader();
            header.addMouseListener(new TableHeaderListener(header, m_renderer));
        }
    }

    /**
     * Sets JInfoTable's editable volitile. 
     * @param val If the table is editable true, if volitile set false.
     */
    public void setTableEditable(boolean val) {
        m_bTableEditable = val;
    }
    
    public void showToolTipText(boolean show) {
    	m_bShowToolTipText = show;
    }

    /**
     * This fine grain notification tells listeners the exact range 
     * of cells, rows, or columns that changed.
     *  @param e the event received
     *  @see TableModelEvent
     */
    public void tableChanged(TableModelEvent e) {
        // Runs after JTable has handled the event, because a structure change can rebuild the
        // columns and drop their renderers, so alignment is reapplied each time. During super()
        // this is already called before field initialisers run, so m_tableModel can still be null
        // here.
        super.tableChanged(e);
        if (m_tableModel != null) {
            int count = getColumnCount(); 
            for (int i = 0; i < count; i++)
                setAlignment(i, m_tableModel.getAlignmentType(i));
            m_tableModel.setNewColumnFlag(false);
        }
    }
}
