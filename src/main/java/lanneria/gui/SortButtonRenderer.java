/*
 * Draws table header cells as buttons and records a sort direction in m_hashState, keyed by column
 * index, for at most one column at a time. A column with no entry is drawn with this button
 * itself, and the column with an entry is drawn with m_btnDown or m_btnUp. TableHeaderListener
 * calls setPressedColumn and setSelectedColumn on a press and setPressedColumn(-1) after sorting,
 * so the pressed look only lasts through the sort.
 */
package lanneria.gui;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class SortButtonRenderer extends JButton
implements
    TableCellRenderer {

public static final int NONE = 0;

public static final int DOWN = 1;

public static final int UP = 2;

/**
 * View column drawn pressed and armed, or -1 for none.
 */
private int m_iPushedColumn;

private Hashtable m_hashState;

private JButton m_btnDown;

private JButton m_btnUp;

private boolean m_bShowIcon = true;

public SortButtonRenderer() {
	super();

	m_iPushedColumn = -1;
	m_hashState = new Hashtable();

	setMargin(new Insets(0, 0, 0, 0));
	setHorizontalTextPosition(SwingConstants.LEFT);
	// The blank icon is required for maintaining the size of
	// the sorted table column.
	setIcon(new BlankIcon());

	m_btnDown = new JButton();
	if (m_bShowIcon) {
		m_btnDown.setMargin(new Insets(0, 0, 0, 0));
		m_btnDown.setHorizontalTextPosition(SwingConstants.LEFT);
		m_btnDown.setIcon(new BevelArrowIcon(1, false, true));
		m_btnDown
			.setPressedIcon(new BevelArrowIcon(
				1,
				false,
				true));
	}

	m_btnUp = new JButton();
	if (m_bShowIcon) {
		m_btnUp.setMargin(new Insets(0, 0, 0, 0));
		m_btnUp.setHorizontalTextPosition(SwingConstants.LEFT);
		m_btnUp.setIcon(new BevelArrowIcon(0, false, true));
		m_btnUp
			.setPressedIcon(new BevelArrowIcon(0, false, true));
	}
}

public SortButtonRenderer(boolean showIcon) {
	this();

	m_bShowIcon = showIcon;
	// The arrows were installed above, while the flag was still true.
	if (!m_bShowIcon) {
		m_btnDown.setIcon(null);
		m_btnUp.setIcon(null);
	}
}

/**
 * Returns NONE when the column has no entry, DOWN for a stored DOWN, and UP for any other stored
 * value.
 */
public int getState(int col) {
	int retValue;
	Object obj = m_hashState.get(new Integer(col));
	if (obj == null) {
		retValue = NONE;
	} else {
		if (((Integer) obj).intValue() == DOWN) {
			retValue = DOWN;
		} else {
			retValue = UP;
		}
	}
	return retValue;
}

public Component getTableCellRendererComponent(
	JTable table,
	Object value,
	boolean isSelected,
	boolean hasFocus,
	int row,
	int column) {
	JButton button = this;
	Object obj = m_hashState.get(new Integer(column));
	if (obj != null) {
		if (((Integer) obj).intValue() == DOWN) {
			button = m_btnDown;
		} else {
			button = m_btnUp;
		}
	}
	// The three buttons are shared by every header cell, so text and tooltip are reset on each
	// call; a null value gives empty strings.
	button.setText((value == null) ? "" : value.toString());
	button.setToolTipText((value == null) ? "" : value.toString());
	boolean isPressed = (column == m_iPushedColumn);
	if (m_bShowIcon) {
		button.getModel().setPressed(isPressed);
		button.getModel().setArmed(isPressed);
	}
	return button;
}

public void setAscendingSorting(int col) {
	if (col < 0) {
		return;
	}

	Integer val = new Integer(DOWN);
	m_hashState.clear();
	m_hashState.put(new Integer(col), val);
}

public void setDescendingSorting(int col) {
	if (col < 0) {
		return;
	}

	Integer val = new Integer(UP);
	m_hashState.clear();
	m_hashState.put(new Integer(col), val);
}

public void setPressedColumn(int col) {
	m_iPushedColumn = col;
}

/**
 * Toggles the direction for col and drops every other column's entry: no entry or UP becomes DOWN,
 * and DOWN becomes UP. Pressing column 2 three times stores DOWN, then UP, then DOWN. Negative
 * indexes are ignored.
 */
public void setSelectedColumn(int col) {
	if (col < 0) {
		return;
	}

	Integer old = null;
	Object obj = m_hashState.get(new Integer(col));
	if (obj == null) {
		old = new Integer(DOWN);
	} else {
		if (((Integer) obj).intValue() == DOWN) {
			old = new Integer(UP);
		} else {
			old = new Integer(DOWN);
		}
	}
	m_hashState.clear();
	m_hashState.put(new Integer(col), old);
}

/**
 * Only changes the flag; arrow icons already on the buttons stay, but rendering and
 * TableHeaderListener check the flag before setting the pressed state or reading the direction.
 */
public void setShowIcon(boolean showIcon) {
	m_bShowIcon = showIcon;
}

public boolean showIcon() {
	return m_bShowIcon;
}
}
