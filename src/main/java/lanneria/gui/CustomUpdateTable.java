package lanneria.gui;

import java.util.Collection;

/**
 * Table over a CustomUpdateTableModel that hands out the model's lists of added, deleted and
 * modified rows.
 */
public class CustomUpdateTable extends JInfoTable {
	private CustomUpdateTableModel m_tableModel;
	private boolean m_bTableEditable = true;

	/** 
	Constructs a table from the specified table model
	
	@param tableModel		The table model from which the table will be created
	
	@throws RuntimeException If table model passed is null
	@see #setModel
	*/
	public CustomUpdateTable(CustomUpdateTableModel tableModel) throws RuntimeException {
		super();
		// Checked after super(), since the model is attached through setModel below.
		if (tableModel == null) {
			throw new NullPointerException("Table model is null.");
		}
		setModel(tableModel);
		// Header columns cannot be dragged into a different order.
		getTableHeader().setReorderingAllowed(false);
	}

	/** 
	Return the list of objects that have been added to the table
	
	@return Collection
	*/
	public Collection getAddedRows() {
		// Returns null when no model is held.
		if (m_tableModel != null) {
			return m_tableModel.getAddedRows();
		} else {
			return null;
		}
	}

	/** 
	Return the list of objects that have been garbaged in the table
	
	@return Collection
	*/
	public Collection getDeletedRows() {
		if (m_tableModel != null) {
			return m_tableModel.getDeletedRows();
		} else {
			return null;
		}
	}

	/** 
	Return the list of objects that have been modified in the table
	
	@return Collection
	*/
	public Collection getModifiedRows() {
		if (m_tableModel != null) {
			return m_tableModel.getModifiedRows();
		} else {
			return null;
		}
	}

	public CustomTableModel getTableModel() {
		return m_tableModel;
	}

	public void resetAll() {
		if (m_tableModel != null) {
			m_tableModel.resetAll();
		}
	}

	/** 
	Sets the model of the table view
	
	@param tableModel		Model of the table view
	
	@throws RuntimeException If table model passed is null
	*/
	public void setModel(CustomUpdateTableModel tableModel) throws RuntimeException {
		super.setModel(tableModel);
		if (tableModel == null) {
			throw new NullPointerException("Table model is null");
		}
		m_tableModel = tableModel;
	}

	public void setTableEditable(boolean bEditable) {
		m_bTableEditable = bEditable;
		// JInfoTable's isCellEditable reads its own flag.
		super.setTableEditable(bEditable);
	}
}
