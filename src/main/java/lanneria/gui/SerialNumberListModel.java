package lanneria.gui;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.event.TableModelEvent;

/**
 * List model for the table's row header. Its size follows the table's row count, and its elements
 * are 1-based row numbers computed from the index.
 */
public class SerialNumberListModel extends DefaultListModel implements ISerialNumberListener
{
	private Vector m_vStatus;
	
	private CustomTableModel m_model = null;
	
	private int m_dataSize = 0;

	public SerialNumberListModel(CustomTableModel model)
	{
		// register this list model as a listener of the table model
		m_model = model;
		m_model.addSerialNumberListener(this);
		
		m_vStatus = new Vector();
	}

	/*
	 * @see ISerialNumberListener#dataChanged(SerialNumberChangeEvent)
	 */
	public void dataChanged(SerialNumberChangeEvent e)
	{
		TableModelEvent changeEvent = e.getTableModelEvent();
		
		if (changeEvent != null)
		{
			if (!(changeEvent instanceof CustomTableModelEvent))
			{
				if (changeEvent.getType() == TableModelEvent.INSERT)
				{
					// increase the size in the model
					m_dataSize++;
					
					fireIntervalAdded(changeEvent.getSource(),
								      changeEvent.getFirstRow(),
								      changeEvent.getLastRow());
				}
				else if (changeEvent.getType() == TableModelEvent.DELETE)
				{
					// decrease the dataSize one by one
					for (int i = changeEvent.getFirstRow();
					     i <= changeEvent.getLastRow();
						 i++)
						m_dataSize--;
					
					fireIntervalRemoved(changeEvent.getSource(),
					                    changeEvent.getFirstRow(),
							            changeEvent.getLastRow());
				}
					
				// changes in the subsequent rows will also need the changes.
				fireContentsChanged(changeEvent.getSource(),
						            changeEvent.getFirstRow(),
						            changeEvent.getLastRow());
			} // end if Custom TableModelEvent
			else
			{
				// Marked and unmarked events leave this list unchanged.
				TableModelEvent cse = (CustomTableModelEvent )changeEvent;
				if (cse.getType() == CustomTableModelEvent.MARKED)
				{
				}
				else if (cse.getType() == CustomTableModelEvent.UNMARKED)
				{
				}
			}
			
		} // end if
		
		// This runs for every event, so the size from the serial-number event always replaces the
		// count adjusted above.
		this.setDataSize(e.getDataSize());
	}

	private void deleteRow(int firstRow, int lastRow)
	{
		int size = m_vStatus.size();

		// check for row numbers.
		size = size - 1;
		// Reversed ranges and ranges past the last status entry are ignored.
		if (firstRow > size || lastRow > size || firstRow > lastRow)
			return;
		
		for (int i = firstRow; i <= lastRow; i++)
		{
			m_vStatus.removeElementAt(i);
		}
		
		// now also check if the rows
		// are renumbered
		RowStatus rStatus = null;
		int s = m_vStatus.size();
		
		for (int j = firstRow - 1; j < s; j++)
		{
			rStatus = (RowStatus )m_vStatus.elementAt(j);
			// Status entries hold 1-based row numbers, so the entry at index j gets j + 1.
			rStatus.setRowNo(j + 1);
			rStatus.setStatus(true);
		}
	}

	/* (non JavaDoc)
	 * @see ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index)
	{
		// Nothing is stored per element. Index 0 shows 1 and index 4 shows 5, so the numbers stay
		// continuous after rows are inserted or deleted.
		return new Integer(index + 1);
	}

	/* (non JavaDoc)
	 * @see ListModel#getSize()
	 */
	public int getSize()
	{
		return m_dataSize;
	}

	/**
	 * @return Returns the model.
	 */
	public CustomTableModel getTableModel()
	{
		return m_model;
	}

	private void insertRow(int firstRow, int lastRow)
	{
		int size = m_vStatus.size();
		
		size--;
		if (firstRow > lastRow)
			return;
		
		RowStatus obj = null;
		RowStatus rStatus = null;
		for (int i=firstRow; i <= lastRow; i++)
		{
			// New entries take the 1-based row number i + 1 and start with status true.
			obj = new RowStatus(i + 1, true);
			m_vStatus.insertElementAt(obj, i);
		}
		
		// if firstRow is not in the last row, then the subsequent rows
		// need renumbering.
		if (firstRow < size)
		{
			// Entries after the inserted block have shifted. For example, inserting rows 2..3 into
			// five entries moves old index 2 to index 4, which is renumbered 5.
			int ss = m_vStatus.size();
			for (int j = lastRow + 1; j < ss; j++)
			{
				rStatus = (RowStatus )m_vStatus.elementAt(j);
				rStatus.setRowNo(j + 1);
			}
		}
	}

	private void markRow(int firstRow, int lastRow)
	{
		int size = m_vStatus.size();
				
		if (firstRow > size || lastRow > size || firstRow > lastRow)
			return;
		
		RowStatus rStatus = null;
		for (int i = firstRow; i <= lastRow; i++)
		{
			rStatus = (RowStatus )m_vStatus.elementAt(i);
			// A status of false is what marks a row.
			rStatus.setStatus(false);
		}
	}

	/**
	 * @param dataSize The m_dataSize to set.
	 */
	public void setDataSize(int dataSize)
	{
		m_dataSize = dataSize;
	}

	private void unmarkRow()
	{
		// Unmarking drops every status entry, not just a range.
		m_vStatus.clear();		
	}
}
