/*
 * Wraps a JTable in a scroll pane with a SerialNumberList as its row header and an "Sr No." label,
 * styled like the table header, in the upper-left corner. The list's SerialNumberListModel
 * registers itself with the same CustomTableModel the table shows, so changes to that model reach
 * the row header. The setters pass column names, columns and data straight through to the shared
 * table model.
 */
package lanneria.gui;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

public class SerialNumberTable extends JScrollPane
{
	private static final String SR_NO = "Sr No.";
	
	private SerialNumberListModel m_srModel;

	private SerialNumberList m_srList;

	private CustomTableModel m_tableModel;
	
	private JTable m_table;
	
	/**
	 * Constructor
	 */
	public SerialNumberTable(CustomTableModel model, JTable table)
	{
		super(table);
		// Both fields must be set before createRowHeader runs, because it builds the list model
		// from m_tableModel and the list from m_table.
		m_tableModel = model;
		m_table = table;
		setRowHeaderView(createRowHeader());
		
		this.setCorner(
						ScrollPaneConstants.UPPER_LEFT_CORNER,
						createCorner(m_table));
		
		validate();
		repaint();
	}

	private JLabel createCorner(JTable table)
	{
		// for serial number column takes "Sr No." as
		// the column header
		JLabel corner = new JLabel(SR_NO);

		// With a null table the corner stays a plain label, with no header border, colours or
		// font.
		if (table != null)
		{
			JTableHeader hdr = table.getTableHeader();
			corner.setOpaque(true);
			corner.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			corner.setHorizontalAlignment(SwingConstants.CENTER);
			corner.setForeground(hdr.getForeground());
			corner.setBackground(hdr.getBackground());
			corner.setFont(hdr.getFont());
		}

		return corner;
	}

	private Component createRowHeader()
	{
		m_srModel = new SerialNumberListModel(m_tableModel);
		m_srList = new SerialNumberList(m_srModel, m_table);

		return m_srList;
	}
	/**
	 * @return Returns the m_table.
	 */
	public JTable getTable()
	{
		return m_table;
	}
	
	public CustomTableModel getTableModel()
	{
		return m_tableModel;
	}
	
	public void setColumnName(String[] columnName)
	{
		m_tableModel.setColumnName(columnName);
	}
	
	/**
	 * @param columns The columns to set.
	 */
	public void setColumns(String[] columns)
	{
		m_tableModel.setColumns(columns);
	}
	
	public void setData(Vector data)
	{
		m_tableModel.setData(data);
	}
	
	private void trace(String s)
	{
	}
	
	
}
