package lanneria.gui;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;

/**
 * A JList backed by a sorted JInfoListModel. With a null display method, each cell shows the item
 * itself.
 */
public class JInfoList extends JList {

	private JInfoListModel m_listModel = null;
	private JInfoComboCellRenderer m_listRenderer = null;

	/**
	 * Constructs JInfoList with no display method
	 */
	public JInfoList() {
		this(new Vector(), null);
	}

	/**
	 * Constructs JInfoList with the display method
	 * @param fieldMethod Display method of the object stored
	 */
	public JInfoList(Method fieldMethod) {
		this(new Vector(), fieldMethod);
	}

	/**
	 * Constuct an Infolist with given data collection and display method
	 */
	public JInfoList(Collection data, Method fieldMethod) {
		super();

		m_listModel = new JInfoListModel(data);
		m_listRenderer = new JInfoComboCellRenderer(fieldMethod);

		setModel(m_listModel);
		setCellRenderer(m_listRenderer);
	}

	/**
	 * Adds items one at a time, so each added item fires its own event.
	 */
	public void addAll(Vector vData) {
		Enumeration obeEnum = vData.elements();
		while (obeEnum.hasMoreElements()) {
			addItem(obeEnum.nextElement());
		}
	}

	/**
	 * Adds a item in list 
	 */
	public void addItem(Object obj) {
		// The model ignores null and drops items equal by the set's ordering.
		m_listModel.addElement(obj);
	}

	/**
	 * Removes all items in list
	 */
	public void removeAllItems() {
		m_listModel.removeAllElements();
	}

	/**
	 * Removes a vector of data
	 */
	public void removeData(Vector vData) {
		// Removes items one at a time, each through removeItem.
		Enumeration obeEnum = vData.elements();
		while (obeEnum.hasMoreElements()) {
			removeItem(obeEnum.nextElement());
		}
	}

	/**
	 * Removes a particular item from the list
	 */
	public void removeItem(Object obj) {
		m_listModel.removeElement(obj);
	}

	/**
	 * Removes the item at the given index from the list
	 */
	public void removeItemAt(int i) {
		m_listModel.removeElementAt(i);
	}

	/**	
	 * Sets data to be shown in the list
	 */
	public void setData(Collection data) {
		// Replaces the current contents instead of appending.
		m_listModel.setData(data);
	}
}
