package com.elitecore.gui;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A combo box whose options are check boxes. Choosing an option toggles its box; the standard
 * options check or clear every box.
 */
public class EliteMultiSelectComboBox extends JComboBox {
	private static final String SELECT_ALL = "Select All";

	private static final String CLEAR_ALL = "Clear All";

	private DefaultComboBoxModel m_model = new DefaultComboBoxModel();

	public EliteMultiSelectComboBox() {
		setModel(m_model);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				if (!(value instanceof JCheckBox)) {
					return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				}
				JCheckBox box = (JCheckBox) value;
				box.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
				box.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
				return box;
			}
		});
	}

	public void addNewOption(String strOption) {
		m_model.addElement(new JCheckBox(strOption));
	}

	/**
	 * With true, adds the options that check all and clear all boxes.
	 */
	public void setStandardOptions(boolean bStandard) {
		if (bStandard) {
			m_model.addElement(SELECT_ALL);
			m_model.addElement(CLEAR_ALL);
		}
	}

	public void clearAll() {
		setAllSelected(false);
		repaint();
	}

	private void setAllSelected(boolean bSelected) {
		for (int i = 0; i < m_model.getSize(); i++) {
			if (m_model.getElementAt(i) instanceof JCheckBox) {
				((JCheckBox) m_model.getElementAt(i)).setSelected(bSelected);
			}
		}
	}

	/**
	 * Toggles a check box option, or applies a standard option, then fires the action event.
	 */
	public void setSelectedItem(Object item) {
		if (item instanceof JCheckBox) {
			((JCheckBox) item).setSelected(!((JCheckBox) item).isSelected());
		} else if (SELECT_ALL.equals(item) || CLEAR_ALL.equals(item)) {
			setAllSelected(SELECT_ALL.equals(item));
		}
		super.setSelectedItem(item);
		repaint();
	}
}
