/*
 * Wraps a JInfoList behind EDualInterface, forwarding adds, removals and queries to the list and
 * its model. Several operations then move the selection to the first item. The model is cast to
 * DefaultListModel, which JInfoList's JInfoListModel extends.
 */
package lanneria.gui;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class JInfoDualList implements EDualInterface {
	protected JInfoList m_jlist;

	public JInfoDualList() {
		super();
		m_jlist = new JInfoList();
	}

	public JInfoDualList(JInfoList jlist) {
		super();
		m_jlist = jlist;
	}

	public JInfoDualList(Method method) {
		super();

		m_jlist = new JInfoList(method);
	}

	public void add(Object obj) {
		m_jlist.addItem(obj);
		// Selects the item only when this add left exactly one; adding an item the sorted model
		// already holds leaves the size, and the selection, unchanged.
		if (((DefaultListModel)m_jlist.getModel()).size() == 1) {
			m_jlist.setSelectedValue(((DefaultListModel)m_jlist.getModel()).elementAt(0), true);
		}
	}

	public void addAll(Vector vData) {
		m_jlist.addAll(vData);
	}

	public Vector getAllElements() {
		int nSize = m_jlist.getModel().getSize();

		Vector vData = new Vector();
		for (int i = 0; i < nSize; i++) {
			vData.addElement(m_jlist.getModel().getElementAt(i));
		}

		// Reading all elements also resets the selection to the first item.
		if (nSize > 0) {
			m_jlist.setSelectedValue(((DefaultListModel)m_jlist.getModel()).elementAt(0), true);
		}

		return vData;
	}

	public Object getComponent() {
		return m_jlist;
	}

	public ListModel getModel() {
		return m_jlist.getModel();
	}

	public Vector getSelectedElements() {
		Object objs[] = m_jlist.getSelectedValues();
		Vector vData = new Vector();
		for (int i = 0; i < objs.length; i++) {
			vData.addElement(objs[i]);
		}
		if ((m_jlist.getModel()).getSize() >= 0) {
			m_jlist.setSelectedValue(((DefaultListModel)m_jlist.getModel()).elementAt(0), true);
		}

		return vData;
	}

	public int getSelectedIndex() {
		return m_jlist.getSelectedIndex();
	}

	public Object getSelectedValue() {
		return m_jlist.getSelectedValue();
	}

	public int getsize() {
		return m_jlist.getModel().getSize();
	}

	public boolean isEnabled() {
		return m_jlist.isEnabled();
	}

	public void remove(int i) {
		m_jlist.removeItemAt(i);
	}

	public void remove(Object objValue) {
		// The selected index is captured before removal and kept. When that index now equals the
		// size, it steps back one: with five items and index 4 selected, removing that item
		// selects index 3.
		int nOldSel = m_jlist.getSelectedIndex();
		m_jlist.removeItem(objValue);
		int nNewSelSize = ((DefaultListModel)m_jlist.getModel()).size();
		if (((nOldSel >= 0) && nNewSelSize > 0)) {
			if (nOldSel == nNewSelSize && nOldSel != 0) {
				nOldSel--;
			}
			m_jlist.setSelectedValue(((DefaultListModel)m_jlist.getModel()).elementAt(nOldSel), true);
		}
	}

	public void removeAll(Vector vData) {
		m_jlist.removeData(vData);
	}

	public void removeAllElements() {
		m_jlist.removeAllItems();
	}

	/**
	 * After loading, the first item in sorted order is selected whenever the collection has items.
	 */
	public void setData(Collection vecData) {
		m_jlist.setData(vecData);
		if (!vecData.isEmpty() && vecData.size() > 0) {
			m_jlist.setSelectedValue(((DefaultListModel)m_jlist.getModel()).elementAt(0), true);

		}

	}

	public void setEnabled(boolean val) {
		m_jlist.setEnabled(val);
	}
}
