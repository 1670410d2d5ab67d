/*
 * Renders a table cell as an opaque, right-aligned label holding the cell's String value, shown as
 * "Unlimited" when it starts with "0.00", with colours and a one-pixel border taken from the
 * table's selected or normal state.
 */
package lanneria.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This class decides the look of the values
 */
public class FloatValueTableCellRenderer extends JLabel implements TableCellRenderer {
	private String m_sTrueValueText = null;
	private String m_sFalseValueText = null;
	
	private ImageIcon m_falseValueIcon = null;
	private ImageIcon m_trueValueIcon = null;
	private String m_fCurrentValue = "0.00";
	
/**
 * FloatValueTableCellRenderer constructor.
 */
public FloatValueTableCellRenderer() {
	setOpaque(true);
	setHorizontalAlignment(RIGHT);
}
public Component getTableCellRendererComponent(JTable table, Object value,
												boolean isSelected, boolean hasFocus, 
												int row, int column) {
	if ( value == null) {
			m_fCurrentValue = "0.00";
	} else {
			m_fCurrentValue = (String)value;
	}
	// A null value becomes "0.00" and so also reads "Unlimited"; only the prefix is tested, so
	// "0.005" does too.
	if(m_fCurrentValue.startsWith("0.00"))
				setText("Unlimited");	
	else 
		setText(m_fCurrentValue);

	if (isSelected) {
		// A focused selected cell gets a grid-coloured border, setting it apart from the rest of
		// the selected row.
		if (hasFocus) {
			setBorder(BorderFactory.createLineBorder(table.getGridColor(),1));	
		}
		else {
			setBorder(BorderFactory.createLineBorder(table.getSelectionBackground(),1));
				}
		setBackground(table.getSelectionBackground());
		setForeground(table.getSelectionForeground());
		
	} else {
		setBorder(BorderFactory.createLineBorder(table.getBackground(),1));
		setBackground(table.getBackground());
		setForeground(table.getForeground());
	}
	
	return this;
}
}
