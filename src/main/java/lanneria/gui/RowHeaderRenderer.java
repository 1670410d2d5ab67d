/*
 * Draws each list entry as a centred label styled like the given table's header, so a list beside
 * the table reads as a row header.
 */
package lanneria.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

//
// This class is used as row header.
//
class RowHeaderRenderer extends JLabel implements ListCellRenderer {
	RowHeaderRenderer(JTable table) {
		Component header = table.getTableHeader();
		// JLabel is transparent by default, so without this the copied header background would not
		// paint.
		setOpaque(true);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setHorizontalAlignment(CENTER);
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// One label serves every row, so the text is reset on each call; a null value shows as
		// blank.
		setText((value == null) ? "" : value.toString());
		return this;
	}
}
