/*
 * Renders table cells as an opaque, right-aligned label showing the value's text, or "--" when
 * that text starts with "0", with colors and a one-pixel border chosen from selection and focus.
 */
package lanneria.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class IntegerValueTableCellRenderer extends JLabel implements
		TableCellRenderer {

	private String m_sTrueValueText = null;
	private String m_sFalseValueText = null;

	private ImageIcon m_falseValueIcon = null;
	private ImageIcon m_trueValueIcon = null;
	private String m_fCurrentValue = "0";

	public IntegerValueTableCellRenderer() {
		super();
		setOpaque(true);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (obj == null) {
			m_fCurrentValue = "0";
		} else {
			m_fCurrentValue = obj.toString();
		}

		// Null becomes "0", so it shows "--"; "0" and "007" also show "--", while "10" and "-5"
		// display unchanged.
		if (m_fCurrentValue.startsWith("0")) {
			setText("--");
		} else {
			setText(m_fCurrentValue);
		}

		// A selected, focused cell gets a grid-colored border; the other borders match the
		// background, so every cell keeps the same size.
		if (isSelected) {
			if (hasFocus) {
				setBorder(BorderFactory.createLineBorder(table.getGridColor(), 1));
			} else {
				setBorder(BorderFactory.createLineBorder(table.getSelectionBackground(), 1));
			}

			setBackground(table.getSelectionBackground());
			setForeground(table.getSelectionForeground());
		} else {

			setBorder(BorderFactory.createLineBorder(table.getBackground(), 1));
			setBackground(table.getBackground());
			setForeground(table.getForeground());
		}

		// The same instance serves every cell, so the state set here lasts only until the next
		// call.
		return this;
	}
}
