package com.elitecore.gui;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A label that can keep the width of a given number of characters.
 */
public class EliteLabel extends JLabel {
	private int m_iColumns = 0;

	public EliteLabel() {
		super();
	}

	public EliteLabel(String strText) {
		super(strText);
	}

	/**
	 * Makes the preferred width that of iColumns characters, so a changing text keeps its width.
	 */
	public void setColumns(int iColumns) {
		m_iColumns = iColumns;
		revalidate();
	}

	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		if (m_iColumns > 0) {
			dim.width = getFontMetrics(getFont()).charWidth('m') * m_iColumns;
		}
		return dim;
	}
}
