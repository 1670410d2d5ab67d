/*
 * Turns a mouse press on a table header into a sort of the table's CustomTableModel. A press
 * within CLICK_AREA_MARGIN pixels of a header cell's edge does nothing. When the
 * SortButtonRenderer shows icons, the press toggles that column's stored direction, and a
 * resulting DOWN is passed to sortTable as DOWN; in every other case NONE is passed.
 */
package lanneria.gui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

public class TableHeaderListener extends MouseAdapter {
private static final int CLICK_AREA_MARGIN = 4;

private JTableHeader m_tabHeader;

private SortButtonRenderer m_renderer;

public TableHeaderListener(
	JTableHeader tableHeader,
	SortButtonRenderer renderer) {
	super();
	m_tabHeader = tableHeader;
	m_renderer = renderer;
}

/**
 * Shrinks the header rectangle by the margin on every side, bounds included: a rectangle at x=100,
 * y=0, 80 wide and 20 high accepts x from 104 to 176 and y from 4 to 16.
 */
private boolean isValidPoint(Point p, Rectangle r) {
	double x1 = r.getX() + CLICK_AREA_MARGIN;
	double y1 = r.getY() + CLICK_AREA_MARGIN;
	double x2 = r.getWidth() + x1 - (2 * CLICK_AREA_MARGIN);
	double y2 = r.getHeight() + y1 - (2 * CLICK_AREA_MARGIN);
	double px = p.getX();
	double py = p.getY();

	if ((px >= x1) && (px <= x2) && (py >= y1) && (py <= y2)) {
		return true;
	}

	return false;
}

public void mousePressed(MouseEvent e) {
	Point p = e.getPoint();

	// only react to clicks inside the header cell, away from its edges
	int index = m_tabHeader.columnAtPoint(p);
	if (isValidPoint(p, m_tabHeader.getHeaderRect(index))) {
		// The renderer is keyed by the view index, while sortTable gets the model index; the two
		// differ once columns are moved.
		int tableColumn =
			m_tabHeader.getTable().convertColumnIndexToModel(index);
		if ((m_renderer != null) && (m_renderer.showIcon())) {
			m_renderer.setPressedColumn(index);
			m_renderer.setSelectedColumn(index);
		}
		m_tabHeader.repaint();

		// If the cell is being edited, stop editing
		if (m_tabHeader.getTable().isEditing()) {
			// Editing is stopped before the sort, so the value being typed is committed to its
			// current row rather than left in the editor while rows move.
			m_tabHeader.getTable().getCellEditor().stopCellEditing();
		}

		// Default sort order is NONE unless the column shows the DOWN state
		int sortOrder = SortButtonRenderer.NONE;
		if ((m_renderer != null) && (m_renderer.showIcon())) {
			if (m_renderer.getState(index)
				== SortButtonRenderer.DOWN) {
				sortOrder = SortButtonRenderer.DOWN;
			} else {
				sortOrder = SortButtonRenderer.NONE;
			}
		}
		((CustomTableModel) m_tabHeader.getTable().getModel()).sortTable(
			sortOrder,
			tableColumn);

		// After sorting, set pressed column as -1
		if ((m_renderer != null) && (m_renderer.showIcon())) {
			// Clearing the pressed column before the second repaint draws the header unpressed
			// again after sortTable returns.
			m_renderer.setPressedColumn(-1);
		}

		m_tabHeader.repaint();
	}
}

public void mouseReleased(MouseEvent e) {
}
}
