/*
 * Draws a JList cell as an opaque label showing one column of a row Vector, with selected cells in
 * white on a darkened blue.
 */
package lanneria.gui;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class AppListCellRenderer
					  extends JLabel
					  implements ListCellRenderer
{
	/**
	 * One-based column index; the first constructor sets 1, which selects the row's first element.
	 */
	public int	m_iDisplayColumn	= 0;

	public AppListCellRenderer(JList list)
	{
		// JLabel is not opaque by default, so without this the background colors would not be
		// painted.
		setOpaque(true);
		m_iDisplayColumn = 1;
	}

	public AppListCellRenderer(JList list, int n_var)
	{
		setOpaque(true);
		m_iDisplayColumn = n_var;
	}

	public int getDisplayColumn()
	{
		return m_iDisplayColumn;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean n_bIsSelected, boolean cellHasFocus)
	{
		// The list model must be a DefaultListModel of Vectors, and the row is looked up by index
		// rather than taken from value. A column of 2 reads elementAt(1), while 0 reads index -1
		// and throws.
		setText( ( ( Vector ) ( ( ( DefaultListModel ) list.getModel() ).elementAt(index) ) ).elementAt(m_iDisplayColumn -1).toString());
		setBackground(n_bIsSelected ?  Color.blue.darker().darker() : Color.white);
		setForeground(n_bIsSelected ? Color.white : Color.black);

		return this;
	}

	public void setDisplayColumn(int n_var)
	{
		m_iDisplayColumn = n_var;
	}

}
