/*
 * Shows two lists side by side with four buttons between them, and moves elements from the left
 * source list to the right destination list and back. The constructor builds only the frame, the
 * label panels and the buttons. setSource and setDestination must supply the EDualInterface lists
 * before any move, enable toggle or count update. Button presses and double clicks on the inner
 * list views go through addValue, removeValue, addAllValue or removeAllValue, which check the
 * transfer modes and row counters. The private sync methods then move the elements, notify
 * IEDualDataChangeListener listeners and refresh the "[ n ]" count labels.
 */
package lanneria.gui;

import com.elitecore.gui.EliteButton;
import com.elitecore.gui.EliteLabel;
import com.elitecore.gui.ElitePanel;
import com.elitecore.gui.EliteScrollPane;
import com.elitecore.gui.IEliteDataModifySupport;
import com.elitecore.gui.IValueChangeListener;
import com.elitecore.gui.ValueChangeEvent;

import lanneria.util.FileLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * <p>
 * Dual list panel that moves elements between a source (left) and a
 * destination (right) list.
 * 
 */
public class EDual extends ElitePanel implements ActionListener, MouseListener, IEliteDataModifySupport {

	/**
	 * LeftScroll Panel
	 */
	protected EliteScrollPane m_lhsScrollPane;

	/**
	 * RightScroll Panel
	 */
	protected EliteScrollPane m_rhsScrollPane;

	/**
	 * Add button
	 */
	protected EliteButton m_addbutton;

	/**
	 * Remove button
	 */
	protected EliteButton m_removebutton;

	/**
	 * AddALL Button
	 */
	protected EliteButton m_addAllbutton;

	/**
	 * RemoveAll button
	 */
	protected EliteButton m_removeAllbutton;

	/**
	 * Enable disable
	 */
	protected boolean m_bEnabled = true;

	/**
	 * Add image icon
	 */
	public static final Icon ADD_ICON = FileLoader.loadImage("images/add.gif");

	/**
	 * Remove Image icon
	 */
	public static final Icon REMOVE_ICON = FileLoader.loadImage("images/remove.gif");

	/**
	 * AddALL image icon
	 */
	public static final Icon ADDALL_ICON = FileLoader.loadImage("images/addall.gif");

	/**
	 * removeALL image icon
	 */
	public static final Icon REMOVEALL_ICON = FileLoader.loadImage("images/removeall.gif");

	/**
	 * default font to be used in EDual component
	 */
	public static final java.awt.Font DEFAULT_FONT = new java.awt.Font("Dialog", 0, 11);

	/**
	 * Default Dimension
	 */
	public static final java.awt.Dimension SCROLLPANE_DIM = new java.awt.Dimension(125, 115);

	/**
	 * Source list wrapper; null until setSource, and every move method dereferences it.
	 */
	protected EDualInterface m_leftComponent;

	protected EDualInterface m_rightComponent;

	/**
	 * Left row counter. With SELECTED_LEFTTRANSFER, addValue moves an item while this is above
	 * zero and counts it down, skipping zero to land on -1. removeValue and removeAllValue count
	 * it back up, or reset it from below zero.
	 */
	protected int m_iLeftSelectRow = 0;

	protected int m_iRightSelectRow = 0;

	/**
	 * Value given to setLeftRowSelection; a counter below zero is reset to it, and reset()
	 * restores it.
	 */
	protected int m_iLeftOriginalRow = 0;

	protected int m_iRightOriginalRow = 0;

	/**
	 * Only the SELECTED values are tested in this class. Any other value, such as the MULTI
	 * defaults, lets addValue and removeValue move items only while the matching counter is zero.
	 */
	protected int m_iLeftTransfer = MULTI_LEFTTRANSFER;

	protected int m_iRightTransfer = MULTI_RIGHTTRANSFER;

	/**
	 * Left modes are 0 and 1, right modes are 2 and 3.
	 */
	public static final int SELECTED_LEFTTRANSFER = 0;

	public static final int MULTI_LEFTTRANSFER = 1;

	public static final int SELECTED_RIGHTTRANSFER = 2;

	public static final int MULTI_RIGHTTRANSFER = 3;

	/**
	 * Holds both IEDualDataChangeListener and IValueChangeListener entries, told apart by the
	 * class key stored beside each listener.
	 */
	protected javax.swing.event.EventListenerList m_listenerList = new javax.swing.event.EventListenerList();

	/**
	 * Last event delivered by fireIEDualDataChangeListener.
	 */
	protected EDualDataChangeEvent m_dataChangeEvent = null;

	protected EliteLabel m_leftlabel = null;

	protected EliteLabel m_rightlabel = null;

	protected EliteLabel m_leftTotallabel = null;

	protected EliteLabel m_rightTotallabel = null;

	/**
	 * Swing views of the two lists; each gets this panel as mouse listener and is shown inside its
	 * scroll pane.
	 */
	protected java.awt.Component m_leftInnerComponent = null;

	protected java.awt.Component m_rightInnerComponent = null;

	private boolean flag = true;

	/**
	 * Constructor.<br>
	 */
	public EDual(final java.lang.String subCriteria, final java.lang.String selectCriteria) {
		super();
		// Three-column grid: the left label and list sit in column 0, the buttons in column 1, and
		// the right label and list in column 2. The label panels take row 0 and the lists span
		// rows 1 to 4.
		final JComponent innerPanel = new ElitePanel(new GridBagLayout());
		ElitePanel temp1 = createLeftLabelPanel(subCriteria);
		ElitePanel temp2 = createRightLabelPanel(selectCriteria);
		setFont(DEFAULT_FONT);
		setLayout(new BorderLayout());
		innerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		m_lhsScrollPane = new EliteScrollPane();
		m_lhsScrollPane.setAlignmentX(0.0f);
		m_lhsScrollPane.setAlignmentY(0.0f);
		m_lhsScrollPane.setPreferredSize(SCROLLPANE_DIM);
		addComponent(innerPanel, temp1, 0, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 0, 0);
		addComponent(innerPanel, temp2, 2, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 0, 0);
		addComponent(innerPanel, m_lhsScrollPane, 0, 1, 0, 0, 0, 0, 1, 4, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER, 1, 1);
		m_addbutton = new EliteButton(ADD_ICON);
		m_addbutton.addActionListener(this);
		// Only the add and remove-all buttons get vertical weight, anchored south and north. Spare
		// height therefore goes above the first button and below the last, keeping the four
		// buttons grouped in the middle.
		addComponent(innerPanel, m_addbutton, 1, 1, 3, 3, 3, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.SOUTH, 0, 1);
		m_removebutton = new EliteButton(REMOVE_ICON);
		m_removebutton.addActionListener(this);
		addComponent(innerPanel, m_removebutton, 1, 2, 3, 3, 3, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.SOUTH, 0, 0);
		m_addAllbutton = new EliteButton(ADDALL_ICON);
		m_addAllbutton.addActionListener(this);
		addComponent(innerPanel, m_addAllbutton, 1, 3, 3, 3, 3, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTH, 0, 0);
		m_removeAllbutton = new EliteButton(REMOVEALL_ICON);
		m_removeAllbutton.addActionListener(this);
		addComponent(innerPanel, m_removeAllbutton, 1, 4, 3, 3, 3, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTH, 0, 1);
		m_rhsScrollPane = new EliteScrollPane();
		m_rhsScrollPane.setAlignmentX(0.0f);
		m_rhsScrollPane.setAlignmentY(0.0f);
		m_rhsScrollPane.setPreferredSize(SCROLLPANE_DIM);
		addComponent(innerPanel, m_rhsScrollPane, 2, 1, 0, 0, 0, 0, 1, 4, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER, 1, 1);
		// Focus chain between the buttons; setLeftComponent links the left list to the add button,
		// and setRightComponent links remove-all to the right list.
		m_addbutton.setNextFocusableComponent(m_removebutton);
		m_removebutton.setNextFocusableComponent(m_addAllbutton);
		m_addAllbutton.setNextFocusableComponent(m_removeAllbutton);
		add(innerPanel, java.awt.BorderLayout.CENTER);
		validate();
		repaint();
	}

	/**
	 * Method actionPerformed()
	 * 
	 * @param ae
	 *            java.awt.event.ActionEvent
	 */
	@Override
	public void actionPerformed(final java.awt.event.ActionEvent ae) {
		// Each button triggers its move and then a value-change notification; any other source
		// only revalidates and repaints.
		final Object obj = ae.getSource();
		if (obj == m_addbutton) {
			addValue();
			fireReloadAction();
		} else if (obj == m_removebutton) {
			removeValue();
			fireReloadAction();
		} else if (obj == m_addAllbutton) {
			addAllValue();
			fireReloadAction();
		} else if (obj == m_removeAllbutton) {
			removeAllValue();
			fireReloadAction();
		}
		validate();
		repaint();
	}

	/**
	 * Moves the whole source list right in one batch event. With SELECTED_LEFTTRANSFER it moves
	 * when the destination size differs from the left original row, ignoring the counter.
	 * Otherwise it moves only while the left counter is zero. Unlike addValue, it leaves the
	 * counters unchanged.
	 */
	protected void addAllValue() {

		Vector allElements = m_leftComponent.getAllElements();
		// An empty source list moves nothing and only refreshes the counts.
		if (m_leftComponent.getsize() > 0) { 
			if (getLeftTransfer() == SELECTED_LEFTTRANSFER
					&& m_rightComponent.getsize() != m_iLeftOriginalRow) {
				addRightSync(allElements);   
			} else if (m_iLeftSelectRow == 0) {      
				addRightSync(allElements);   
			}								
		} 
		
		setText();
	}

	/**
	 * Method addComponent()
	 * 
	 * @param panel
	 *            javax.swing.JComponent
	 * @param component
	 *            javax.swing.JComponent
	 * @param rowcons
	 *            int
	 * @param colcons
	 *            int
	 * @param left
	 *            int
	 * @param top
	 *            int
	 * @param right
	 *            int
	 * @param bottom
	 *            int
	 * @param row
	 *            int
	 * @param col
	 *            int
	 * @param fill
	 *            int
	 * @param anchor
	 *            int
	 * @param wx
	 *            int
	 * @param wy
	 *            int
	 */
	protected void addComponent(javax.swing.JComponent panel, javax.swing.JComponent component, int rowcons,
			int colcons, int left, int top, int right, int bottom, int row, int col, int fill, int anchor,
			int wx, int wy) {
		// Parameter names differ from their use: rowcons is the grid column, colcons the row, row
		// the cell width and col the height. Insets take the margins in top, left, bottom, right
		// order. Example: the left list goes at column 0, row 1, spanning 1 by 4 cells.
		final java.awt.GridBagConstraints con = new java.awt.GridBagConstraints();
		con.gridx = rowcons;
		con.gridy = colcons;
		con.gridwidth = row;
		con.gridheight = col;
		con.weightx = wx;
		con.weighty = wy;
		con.fill = fill;
		con.anchor = anchor;
		con.insets = new java.awt.Insets(top, left, bottom, right);
		panel.add(component, con);
	}

	public void addEDualDataChangeListener(final IEDualDataChangeListener listener) {
		m_listenerList.add(IEDualDataChangeListener.class, listener);
	}

	/**
	 * Moves one element to the source list. The event carries type 1, which marks moves to the
	 * left, and a one-element vector. It is fired after both lists change, so listeners see the
	 * new contents; the count labels are left to the caller.
	 */
	private void addLeftSync(Object obj) {
		Vector addRecord = new java.util.Vector();
		addRecord.addElement(obj);
		EDualDataChangeEvent dce = new EDualDataChangeEvent(this);
		dce.setDataModified(true);
		dce.setTypeOfChange(1);
		dce.setDataChanged(addRecord);
		m_leftComponent.add(obj);
		m_rightComponent.remove(obj);
		fireIEDualDataChangeListener(dce);
	}

	private void addLeftSync(Vector vector) {
		EDualDataChangeEvent dce = new EDualDataChangeEvent(this);
		dce.setDataModified(true);
		dce.setTypeOfChange(1);
		dce.setDataChanged(vector);
		m_leftComponent.addAll(vector);
		m_rightComponent.removeAll(vector);
		fireIEDualDataChangeListener(dce);
	}

	/**
	 * Mirror of addLeftSync with type 0, which marks moves to the right; unlike the left version
	 * it refreshes the counts itself.
	 */
	private void addRightSync(Object obj) {
		Vector addRecord = new java.util.Vector();
		addRecord.addElement(obj);
		EDualDataChangeEvent dce = new EDualDataChangeEvent(this);
		dce.setDataModified(true);
		dce.setTypeOfChange(0);
		dce.setDataChanged(addRecord);
		m_rightComponent.add(obj);
		m_leftComponent.remove(obj);
		fireIEDualDataChangeListener(dce);
		setText();
	}

	private void addRightSync(Vector vector) {
		EDualDataChangeEvent dce = new EDualDataChangeEvent(this);
		dce.setDataModified(true);
		dce.setTypeOfChange(0);
		dce.setDataChanged(vector);
		m_rightComponent.addAll(vector);
		m_leftComponent.removeAll(vector);
		fireIEDualDataChangeListener(dce);
		setText();
	}

	/**
	 * Method addValue()
	 */
	protected void addValue() {
		// Moves whatever the source list reports as selected.
		addValue(m_leftComponent.getSelectedElements());
	}

	/**
	 * Wraps a single element so it goes through the same per-item checks as a selection.
	 */
	public void addValue(final Object obj) {
		Vector tempVector = new Vector();
		tempVector.addElement(obj);

		addValue(tempVector);
	}

	/**
	 * Moves items one at a time, each with its own event. Null entries and an empty source list
	 * are skipped, and a null vector only refreshes the counts.
	 */
	public void addValue(final java.util.Vector vector) {
		Object selectedItem = null;
		if (vector != null) {
			int iSize = vector.size();
			for (int i = 0; i < iSize; i++) {
				selectedItem = vector.elementAt(i);
				if (selectedItem != null) {
					if (m_leftComponent.getsize() > 0) { 
						// Row-limited branch. Example: counter 2 with SELECTED_LEFTTRANSFER moves
						// a first item (2 becomes 1) and a second (1 becomes 0, then -1). A third
						// item matches neither branch and stays put until removeValue or
						// removeAllValue raises or resets the counter.
						if (m_iLeftSelectRow > 0
								&& getLeftTransfer() == SELECTED_LEFTTRANSFER
								&& m_rightComponent.getsize() != m_iLeftOriginalRow) {
							int tempSelectRow = m_iLeftSelectRow - 1;
							if (tempSelectRow == 0) {
								tempSelectRow--;
							}
							m_iLeftSelectRow = tempSelectRow;
							addRightSync(selectedItem);
						} else if (m_iLeftSelectRow == 0) { 
							if (getRightTransfer() == SELECTED_RIGHTTRANSFER) {
								if (m_iRightSelectRow < 0) {
									m_iRightSelectRow = m_iRightOriginalRow;
								} else {
									m_iRightSelectRow++;
								}
								addRightSync(selectedItem);
							} else {
								addRightSync(selectedItem);
							}
						}
					}
				}

			}
		}
		setText();
	}

	public void addValueChangeListener(IValueChangeListener listener) {
		m_listenerList.add(IValueChangeListener.class, listener);
	}

	/**
	 * A null caption becomes empty text. The count label starts at [ 0 ] and changes only on
	 * setText; its horizontal weight of 1 pushes it to the panel's right edge.
	 */
	public ElitePanel createLeftLabelPanel(String subCriteria) {

		if (subCriteria == null) {
			subCriteria = "";
		}

		ElitePanel returnPanel = new ElitePanel();
		returnPanel.setLayout(new GridBagLayout());
		m_leftlabel = new EliteLabel(subCriteria);
		m_leftTotallabel = new EliteLabel();
		m_leftTotallabel.setColumns(6);
		m_leftTotallabel.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		m_leftTotallabel.setText("[ 0 ]");
		addComponent(returnPanel, m_leftlabel, 0, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.WEST, 0, 0);
		addComponent(returnPanel, m_leftTotallabel, 1, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.EAST, 1, 0);
		return returnPanel;
	}

	public ElitePanel createRightLabelPanel(String selectCriteria) {

		if (selectCriteria == null) {
			selectCriteria = "";
		}

		ElitePanel returnPanel = new ElitePanel();
		returnPanel.setLayout(new GridBagLayout());
		m_rightlabel = new EliteLabel(selectCriteria);
		m_rightTotallabel = new EliteLabel();
		m_rightTotallabel.setColumns(6);
		m_rightTotallabel.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		m_rightTotallabel.setText("[ 0 ]");
		addComponent(returnPanel, m_rightlabel, 0, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.WEST, 0, 0);
		addComponent(returnPanel, m_rightTotallabel, 1, 0, 0, 0, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.EAST, 1, 0);
		return returnPanel;
	}

	/**
	 * Touches only the buttons; m_bEnabled and the list mouse listeners stay as they are, so
	 * double clicks still move items.
	 */
	public void disableAllComponent() {
		m_addbutton.setEnabled(false);
		m_addbutton.setSelected(false);
		m_removebutton.setEnabled(false);
		m_addAllbutton.setEnabled(false);
		m_removeAllbutton.setEnabled(false);
	}

	public void enableAllComponent() {
		m_addbutton.setEnabled(true);
		m_addbutton.setSelected(true);
		m_removebutton.setEnabled(true);
		m_addAllbutton.setEnabled(true);
		m_removeAllbutton.setEnabled(true);
	}

	/**
	 * Walks the EventListenerList array from the end in class/listener pairs, so listeners added
	 * later are called first. A null event is replaced by a fresh one marked modified, created
	 * anew for each matching listener.
	 */
	public void fireIEDualDataChangeListener(EDualDataChangeEvent dce) {
		Object listeners[] = m_listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == IEDualDataChangeListener.class) {
				if (dce == null) {
					m_dataChangeEvent = new EDualDataChangeEvent(this);
					m_dataChangeEvent.setDataModified(true);
				} else {
					m_dataChangeEvent = dce;
				}
				((IEDualDataChangeListener) listeners[i + 1]).dataChanged(m_dataChangeEvent);
			}
		}
	}

	/**
	 * Makes a new ValueChangeEvent for each IValueChangeListener; data-change listeners in the
	 * same list are skipped.
	 */
	public void fireReloadAction() {
		Object listeners[] = m_listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == IValueChangeListener.class) {
				ValueChangeEvent event = new ValueChangeEvent(this);
				((IValueChangeListener) listeners[i + 1]).valueChange(event);
			}
		}
	}

	public int getLeftRowSelection() {
		return m_iLeftSelectRow;
	}

	public int getLeftTransfer() {
		return m_iLeftTransfer;
	}

	public int getRightRowSelection() {
		return m_iRightSelectRow;
	}

	public int getRightTransfer() {
		return m_iRightTransfer;
	}

	/**
	 * Reports this panel's own flag rather than the Swing enabled state; setEnabled here does not
	 * pass the value to the superclass.
	 */
	public boolean isEnabled() {
		return m_bEnabled;
	}

	/**
	 * Method mouseClicked()
	 * 
	 * @param e
	 *            java.awt.event.MouseEvent
	 */
	@Override
	public void mouseClicked(final java.awt.event.MouseEvent e) {
		// Only double clicks count, and only on the two inner list views; this path moves items
		// without notifying value-change listeners.
		if (this.isEnabled()) {
			if (e.getClickCount() >= 2) {
				final Object obj = e.getSource();
				if (obj == m_leftInnerComponent) {
					addValue();
				} else if (obj == m_rightInnerComponent) {
					removeValue();
				}
			}
		}
	}

	/**
	 * Method mouseEntered()
	 * 
	 * @param e
	 *            java.awt.event.MouseEvent
	 */
	@Override
	public void mouseEntered(final java.awt.event.MouseEvent e) {
	}

	/**
	 * Method mouseExited()
	 * 
	 * @param e
	 *            java.awt.event.MouseEvent
	 */
	@Override
	public void mouseExited(final java.awt.event.MouseEvent e) {
	}

	/**
	 * Method mousePressed()
	 * 
	 * @param e
	 *            java.awt.event.MouseEvent
	 */
	@Override
	public void mousePressed(final java.awt.event.MouseEvent e) {

	}

	/**
	 * Method mouseReleased()
	 * 
	 * @param e
	 *            java.awt.event.MouseEvent
	 */
	@Override
	public void mouseReleased(final java.awt.event.MouseEvent e) {
	}

	/**
	 * Moves the whole destination list left in one batch event. In SELECTED_LEFTTRANSFER mode the
	 * left counter is raised once for the batch, or reset to its original value from below zero,
	 * however many elements move.
	 */
	protected void removeAllValue() {
		Vector allElements = m_rightComponent.getAllElements();
		if (m_rightComponent.getsize() > 0) {
			if (getLeftTransfer() == SELECTED_LEFTTRANSFER) {
				if (m_iLeftSelectRow < 0) {
					m_iLeftSelectRow = m_iLeftOriginalRow;
				} else {
					m_iLeftSelectRow++;
				}
			}
			addLeftSync(allElements);
		}
		setText();
	}

	public void removeIEDualDataChangeListener(IEDualDataChangeListener listener) {
		m_listenerList.remove(IEDualDataChangeListener.class, listener);
	}

	/**
	 * Each removeXSync method is an alias for the opposite move: removing from the left is adding
	 * to the right.
	 */
	private void removeLeftSync(Object obj) {
		addRightSync(obj);
	}

	private void removeLeftSync(Vector vector) {
		addRightSync(vector);
	}

	private void removeRightSync(Object obj) {
		addLeftSync(obj);
	}

	private void removeRightSync(Vector vector) {
		addLeftSync(vector);
	}

	protected void removeValue() {
		removeValue(m_rightComponent.getSelectedElements());
	}

	public void removeValue(final Object obj) {
		Vector tempVector = new Vector();
		tempVector.addElement(obj);
		removeValue(tempVector);
	}

	/**
	 * Right-side mirror of addValue(Vector), without the destination-size test. Example: right
	 * counter 1 with SELECTED_RIGHTTRANSFER moves one item and drops the counter to -1, which
	 * blocks further moves back.
	 */
	public void removeValue(final java.util.Vector vector) {
		Object selectedItem = null;
		if (vector != null) {
			int iSize = vector.size();
			for (int i = 0; i < iSize; i++) {
				selectedItem = vector.elementAt(i);
				if (selectedItem != null) {
					if (m_rightComponent.getsize() > 0) { 
						if (m_iRightSelectRow > 0
								&& getRightTransfer() == SELECTED_RIGHTTRANSFER) {
							int tempSelectRow = m_iRightSelectRow - 1;
							if (tempSelectRow == 0) {
								tempSelectRow--;
							}
							m_iRightSelectRow = tempSelectRow;
							addLeftSync(selectedItem);
						} else if (m_iRightSelectRow == 0) { 
							// While the right counter is zero, each item sent back lets one more
							// go right in SELECTED_LEFTTRANSFER mode by raising the left counter.
							if (getLeftTransfer() == SELECTED_LEFTTRANSFER) {
								if (m_iLeftSelectRow < 0) {
									m_iLeftSelectRow = m_iLeftOriginalRow;
								} else {
									m_iLeftSelectRow++;
								}
								addLeftSync(selectedItem);
							} else {
								addLeftSync(selectedItem);
							}
						}
					}
				} 
			}
		}
		setText();
	}

	public void removeValueChangeListener(IValueChangeListener listener) {
		m_listenerList.remove(IValueChangeListener.class, listener);
	}

	/**
	 * Clears both lists and restores both counters; count labels and listeners are not updated
	 * here.
	 */
	public void reset() {
		if (m_leftComponent != null) {
			m_leftComponent.removeAllElements();
		}
		if (m_rightComponent != null) {
			m_rightComponent.removeAllElements();
		}
		m_iLeftSelectRow = m_iLeftOriginalRow;
		m_iRightSelectRow = m_iRightOriginalRow;
	}

	public void setDestination(final EDualInterface dest) {
		m_rightComponent = dest;
		setRightComponent((Component) m_rightComponent.getComponent());
	}

	/**
	 * Requires setSource and setDestination to have run first, since both list wrappers and their
	 * views are dereferenced. Enabling registers this panel as mouse listener on both views;
	 * disabling removes it.
	 */
	public void setEnabled(final boolean bFlag) {
		if (bFlag) {
			m_bEnabled = true;
			m_lhsScrollPane.setEnabled(true);
			m_rhsScrollPane.setEnabled(true);
			m_addbutton.setEnabled(true);
			m_removebutton.setEnabled(true);
			m_addAllbutton.setEnabled(true);
			m_removeAllbutton.setEnabled(true);
			m_leftComponent.setEnabled(bFlag);
			m_rightComponent.setEnabled(bFlag);
			m_leftInnerComponent.addMouseListener(this);
			m_rightInnerComponent.addMouseListener(this);
		} else {
			m_bEnabled = false;
			m_lhsScrollPane.setEnabled(false);
			m_rhsScrollPane.setEnabled(false);
			m_addbutton.setEnabled(false);
			m_removebutton.setEnabled(false);
			m_addAllbutton.setEnabled(false);
			m_removeAllbutton.setEnabled(false);
			m_leftComponent.setEnabled(bFlag);
			m_rightComponent.setEnabled(bFlag);
			m_leftInnerComponent.removeMouseListener(this);
			m_rightInnerComponent.removeMouseListener(this);
		}
	}

	/**
	 * Hooks double clicks, makes focus leave the list toward the add button, and shows the view in
	 * the left scroll pane.
	 */
	public void setLeftComponent(final java.awt.Component comp) {

		m_leftInnerComponent = comp;
		m_leftInnerComponent.addMouseListener(this);
		((JComponent) m_leftInnerComponent).setNextFocusableComponent(m_addbutton);
		m_lhsScrollPane.getViewport().setView(m_leftInnerComponent);
	}

	/**
	 * Sets both the original and the current left counter; a positive value caps how many items
	 * addValue sends right in SELECTED_LEFTTRANSFER mode.
	 */
	public void setLeftRowSelection(int row) {
		m_iLeftOriginalRow = row;
		m_iLeftSelectRow = m_iLeftOriginalRow;
	}

	/**
	 * Needs setSource first; shows the current source size as [ n ].
	 */
	public void setLeftText() {
		m_leftTotallabel.setText("[ " + m_leftComponent.getsize() + " ]");
	}

	public void setLeftTransfer(int iCriteria) {
		m_iLeftTransfer = iCriteria;
	}

	public void setNextFocusableObject(javax.swing.JComponent comp) {
		((JComponent) m_rightInnerComponent).setNextFocusableComponent(comp);
	}

	public void setRightComponent(java.awt.Component comp) {
		m_rightInnerComponent = comp;
		m_rightInnerComponent.addMouseListener(this);
		m_removeAllbutton.setNextFocusableComponent(m_rightInnerComponent);
		// With a JComponent parent, focus leaves the right list toward the parent's next focusable
		// component. Otherwise it wraps back to the left list view, which is still null if
		// setSource has not run.
		java.awt.Container temp = this.getParent();

		if (temp instanceof JComponent) {
			((JComponent) m_rightInnerComponent)
					.setNextFocusableComponent(((JComponent) temp).getNextFocusableComponent());
		} else {
			setNextFocusableObject((JComponent) m_leftInnerComponent);
		}
		m_rhsScrollPane.getViewport().setView(m_rightInnerComponent);
	}

	/**
	 * Sets both the original and the current right counter; a positive value caps how many items
	 * removeValue sends left in SELECTED_RIGHTTRANSFER mode.
	 */
	public void setRightRowSelection(int row) {
		m_iRightOriginalRow = row;
		m_iRightSelectRow = m_iRightOriginalRow;
	}

	public void setRightText() {
		m_rightTotallabel.setText("[ " + m_rightComponent.getsize() + " ]");
	}

	public void setRightTransfer(int iCriteria) {
		m_iRightTransfer = iCriteria;
	}

	public void setSource(final EDualInterface source) {
		m_leftComponent = source;
		setLeftComponent((Component) m_leftComponent.getComponent());
	}

	protected void setText() {
		setLeftText();
		setRightText();
	}

	/**
	 * Moves the given elements from the source list to the destination list.
	 * 
	 * @param vector
	 *            java.util.Vector
	 */
	public void synchronizeDual(final java.util.Vector vector) {
		// Moves elements right without firing data-change events or touching the counters. Each
		// side is skipped while unset, and a null vector does nothing, not even a count refresh.
		if (vector != null) {
			if (m_rightComponent != null) {
				m_rightComponent.addAll(vector);
			}
			if (m_leftComponent != null) {
				m_leftComponent.removeAll(vector);
			}
			setText();
		}
	}
}
