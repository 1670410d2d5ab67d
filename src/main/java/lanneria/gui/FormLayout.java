/*
 * Lays out components as centered two-column rows, each a label with its field. addLayoutComponent
 * pairs a LABEL-constrained component with the next FIELD-constrained one into a row, so the label
 * must be added first. When the field arrives, it adds the pair's preferred sizes to running
 * column widths and a total height. layoutContainer places the rows from those running totals.
 * minimumLayoutSize and preferredLayoutSize instead recompute sizes from the current rows on each
 * call. Between a label and its field, m_formrowPrevious holds the open row.
 */
package lanneria.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Iterator;
import java.util.Vector;

public class FormLayout implements LayoutManager {
	// One row of the form: a label and its field
	private class FormRow {
		private Component m_componentLabel;
		private Component m_componentField;

		public FormRow() {
		}

		public Component getField() {
			return m_componentField;
		}

		public Component getLabel() {
			return m_componentLabel;
		}

		public void setField(Component component) {
			m_componentField = component;
		}

		public void setLabel(Component component) {
			m_componentLabel = component;
		}
	};

	/**
	 * Matched case-insensitively in addLayoutComponent; any other constraint, null included,
	 * closes the open row and leaves the component out of the layout.
	 */
	public static final String LABEL = "LABEL";
	public static final String FIELD = "FIELD";

	/**
	 * Any alignment value other than center or right leaves the component at the left edge of its
	 * column.
	 */
	public static final int LABEL_LEFT_ALIGNED = 1;
	public static final int LABEL_CENTER_ALIGNED = 2;
	public static final int LABEL_RIGHT_ALIGNED = 3;

	public static final int FIELD_LEFT_ALIGNED = 1;
	public static final int FIELD_CENTER_ALIGNED = 2;
	public static final int FIELD_RIGHT_ALIGNED = 3;

	private Vector m_vectorFormRows = new Vector();
	/**
	 * Starts at -1 so the first LABEL always opens a new row.
	 */
	private int m_nCurrentRow = -1;
	/**
	 * The row still waiting for its field, or null once a FIELD or another constraint has closed
	 * it.
	 */
	private FormRow m_formrowPrevious = new FormRow();

	/**
	 * Gap between the label column and the field column.
	 */
	private int m_nVerticalPadding;
	/**
	 * Gap between consecutive rows.
	 */
	private int m_nHorizontalPadding;
	/**
	 * Sum of row heights taken at add time; only ever grows, including after removals.
	 */
	private int m_nMinHeight;
	private int m_nMinLabelWidth;
	private int m_nMinFieldWidth;

	private int m_nLabelAlignment;
	private int m_nFieldAlignment;

	public FormLayout() {
		this(3, 3);
	}

	public FormLayout(int vPadding, int hPadding) {
		m_nVerticalPadding = vPadding;
		m_nHorizontalPadding = hPadding;
		m_nMinHeight = 0;
		m_nMinLabelWidth = 0;
		m_nMinFieldWidth = 0;

		m_nLabelAlignment = LABEL_RIGHT_ALIGNED;
		m_nFieldAlignment = FIELD_LEFT_ALIGNED;
	}

	public void addLayoutComponent(Component comp, Object strConstraints) {
		String strConstraints2 = (String) strConstraints;
		if (LABEL.equalsIgnoreCase(strConstraints2)) {
			FormRow formrow = m_formrowPrevious;
			// A second LABEL before any FIELD reuses the open row and replaces its label.
			if (m_nCurrentRow < 0 || formrow == null) {
				formrow = new FormRow();
				m_nCurrentRow++;
				if (m_nCurrentRow < 0) {
					m_nCurrentRow = 0;
				}

				m_formrowPrevious = formrow;
				m_vectorFormRows.add(formrow);
			}

			formrow.setLabel(comp);
		} else if (FIELD.equalsIgnoreCase(strConstraints2)) {
			FormRow formrow = m_formrowPrevious;
			// A FIELD with no open row is not recorded, so layoutContainer never positions it.
			if (formrow != null) {
				formrow.setField(comp);

				// Totals use preferred sizes at add time; later size changes do not update them.
				Dimension size = getPreferredSize(comp);
				int nRowHeight = size.height;
				if (size.width > m_nMinFieldWidth) {
					m_nMinFieldWidth = size.width;
				}

				size = getPreferredSize(formrow.getLabel());
				if (size.width > m_nMinLabelWidth) {
					m_nMinLabelWidth = size.width;
				}

				if (size.height > nRowHeight) {
					nRowHeight = size.height;
				}

				// Each row adds its taller member: a label of height 20 with a field of 24 adds
				// 24.
				m_nMinHeight += nRowHeight;
				m_formrowPrevious = null;
			}
		} else {
			m_formrowPrevious = null;
		}
	}

	public void addLayoutComponent(String name, Component comp) {
		addLayoutComponent(comp, name);
	}

	/**
	 * Adds the label before the field, the order the row pairing requires.
	 */
	public void addRow(Container panel, Component label, Component field) {
		panel.add(label, LABEL);
		panel.add(field, FIELD);
	}

	public int getFieldAlignment() {
		return m_nFieldAlignment;
	}
	public int getHorizontalPadding() {
		return m_nHorizontalPadding;
	}
	public int getLabelAlignment() {
		return m_nLabelAlignment;
	}

	private Dimension getMinimumSize(Component comp) {
		return comp.getMinimumSize();
	}

	private Dimension getPreferredSize(Component comp) {
		return comp.getPreferredSize();
	}

	public int getVerticalPadding() {
		return m_nVerticalPadding;
	}

	public void invalidateLayout(Container container) {
	}

	public void layoutContainer(Container parent) {
		Dimension d0 = parent.getSize();
		// The parent is resized only when it exceeds the minimum in some dimension, and then each
		// dimension becomes the larger of its size and the minimum.
		Dimension d1 = minimumLayoutSize(parent);

		boolean fChanged = false;
		if (d0.width > d1.width) {
			d1.width = d0.width;
			fChanged = true;
		}

		if (d0.height > d1.height) {
			d1.height = d0.height;
			fChanged = true;
		}

		if (fChanged) {
			parent.setSize(d1);
		}

		int nOffsetX = m_nMinLabelWidth + m_nVerticalPadding + m_nMinFieldWidth;
		// Block height is the row heights plus one row gap between each pair of rows.
		int nOffsetY = m_nMinHeight + m_nHorizontalPadding * (m_vectorFormRows.size() - 1);
		Insets insets = parent.getInsets();
		// The block is centered within the insets. Example: width 300, no insets, label column 80,
		// padding 3 and field column 150 give a block of 233, so nX0 = 33 and nX1 = 116.
		int nX0 = insets.left + (d1.width - insets.left - insets.right - nOffsetX) / 2;
		int nX1 = nX0 + m_nMinLabelWidth + m_nVerticalPadding;
		// Example: height 200, no insets, rows totalling 60 in three rows with gap 3 give a block
		// of 66, so nY starts at 67.
		int nY = insets.top + (d1.height - insets.top - insets.bottom - nOffsetY) / 2;

		Iterator it = m_vectorFormRows.iterator();
		while (it.hasNext()) {
			FormRow formrow = (FormRow)it.next();
			Component label = formrow.getLabel();
			Component field = formrow.getField();

			Dimension dLabel = getPreferredSize(label);
			// A row closed by another constraint before its field holds only its label.
			Dimension dField = (field != null) ? getPreferredSize(field) : new Dimension();

			// Both members of a row share its taller height.
			int nHeight = max(dLabel.height, dField.height);
			dLabel.height = nHeight;
			dField.height = nHeight;

			int nXLabel = nX0;
			int nXField = nX1;
			// Right alignment pushes a narrower label to the column's right edge: column 80 and
			// label 50 give an offset of 30, center gives 15.
			if (m_nLabelAlignment == LABEL_RIGHT_ALIGNED) {
				nXLabel += m_nMinLabelWidth - dLabel.width;
			} else if (m_nLabelAlignment == LABEL_CENTER_ALIGNED) {
				nXLabel += (m_nMinLabelWidth - dLabel.width) / 2;
			}

			if (m_nFieldAlignment == FIELD_RIGHT_ALIGNED) {
				nXField += m_nMinFieldWidth - dField.width;
			} else if (m_nFieldAlignment == FIELD_CENTER_ALIGNED) {
				nXField += (m_nMinFieldWidth - dField.width) / 2;
			}

			label.setBounds(nXLabel, nY, dLabel.width, nHeight);
			if (field != null) {
				field.setBounds(nXField, nY, dField.width, nHeight);
			}

			nY += m_nHorizontalPadding + nHeight;
		}
	}

	private int max(int n1, int n2) {
		if (n1 < n2) {
			n1 = n2;
		}

		return n1;
	}

	/**
	 * Recomputed from current rows using minimum sizes; a row holding only a label still counts
	 * toward width and height.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		int nMinKeyWidth = 0;
		int nMinValueWidth = 0;
		int nMinTotalHeight = 0;
		Iterator it = m_vectorFormRows.iterator();
		while (it.hasNext()) {
			FormRow formrow = (FormRow) it.next();
			int nRowHeight = 0;
			if (formrow.getLabel() != null) {
				Dimension dKey = getMinimumSize(formrow.getLabel());
				nMinKeyWidth = max(nMinKeyWidth, dKey.width);
				nRowHeight = max(nRowHeight, dKey.height);
			}

			if (formrow.getField() != null) {
				Dimension dValue = getMinimumSize(formrow.getField());
				nMinValueWidth = max(nMinValueWidth, dValue.width);
				nRowHeight = max(nRowHeight, dValue.height);
			}

			nMinTotalHeight += nRowHeight;
		}

		Insets insets = parent.getInsets();
		int nWidth = insets.left + nMinKeyWidth
				+ m_nVerticalPadding + nMinValueWidth + insets.right;
		int nHeight = nMinTotalHeight 
				+ insets.top + insets.bottom
				+ (m_nHorizontalPadding * (m_vectorFormRows.size() - 1));

		Dimension d = new Dimension(nWidth, nHeight);
		return d;
	}

	/**
	 * Same sum as minimumLayoutSize, built from preferred sizes instead.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		int nMinKeyWidth = 0;
		int nMinValueWidth = 0;
		int nMinTotalHeight = 0;
		Iterator it = m_vectorFormRows.iterator();
		while (it.hasNext()) {
			FormRow formrow = (FormRow) it.next();
			int nRowHeight = 0;
			if (formrow.getLabel() != null) {
				Dimension dKey = getPreferredSize(formrow.getLabel());
				nMinKeyWidth = max(nMinKeyWidth, dKey.width);
				nRowHeight = max(nRowHeight, dKey.height);
			}

			if (formrow.getField() != null) {
				Dimension dValue = getPreferredSize(formrow.getField());
				nMinValueWidth = max(nMinValueWidth, dValue.width);
				nRowHeight = max(nRowHeight, dValue.height);
			}

			nMinTotalHeight += nRowHeight;
		}

		Insets insets = parent.getInsets();
		int nWidth = insets.left + nMinKeyWidth
				+ m_nVerticalPadding + nMinValueWidth + insets.right;
		int nHeight = nMinTotalHeight 
				+ insets.top + insets.bottom
				+ (m_nHorizontalPadding * (m_vectorFormRows.size() - 1));

		Dimension d = new Dimension(nWidth, nHeight);
		return d;

	}

	/**
	 * Drops the first row whose label or field equals comp, so the other member of that row is no
	 * longer positioned either.
	 */
	public void removeLayoutComponent(Component comp) {
		if (comp != null) {
			Iterator it = m_vectorFormRows.iterator();
			while (it.hasNext()) {
				FormRow formrow = (FormRow)it.next();
				if (comp.equals(formrow.getLabel()) || comp.equals(formrow.getField())) {
					it.remove();
					break;
				}
			}
		}
	}

	/**
	 * Takes effect on the next layout; the value is not checked.
	 */
	public void setFieldAlignment(int nAlignment) {
		m_nFieldAlignment = nAlignment;
	}

	public void setHorizontalPadding(int padding) {
		m_nHorizontalPadding = padding;
	}

	public void setLabelAlignment(int nAlignment) {
		m_nLabelAlignment = nAlignment;
	}

	public void setVerticalPadding(int padding) {
		m_nVerticalPadding = padding;
	}
}
