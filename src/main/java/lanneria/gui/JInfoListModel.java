package lanneria.gui;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * A list model that keeps its elements sorted in a TreeSet
 */
public class JInfoListModel extends DefaultListModel {

	/**
	 * Elements live in a TreeSet. They must be mutually comparable, equal elements collapse, and
	 * an index is a position in sorted order. The superclass storage is not used.
	 */
	private TreeSet m_tsData = new TreeSet();

	/**
	 * constructor to initiate model
	 */
	public JInfoListModel() {
		this(new Vector());
	}

	/**
	 * Constructs a JInfoListModel with the given data
	 */
	public JInfoListModel(Collection data) {
		super();
		setData(data);
	}

	/**
	 * Adds an element into the model; null is ignored
	 */
	public void addElement(Object obj) {
		if (obj != null) {
			// The event index is the sorted position of the new item. Nothing fires when the set
			// already holds it.
			if (m_tsData.add(obj)) {
				int index = m_tsData.headSet(obj).size();
				fireIntervalAdded(this, index, index);
			}
		}
	}

	/**
	 * Storage-capacity methods do nothing because the TreeSet holds the data.
	 */
	public int capacity() {
		return 0;
	}

	public void clear() {
		removeAllElements();
	}

	public boolean contains(Object objElem) {
		return m_tsData.contains(objElem);
	}

	public void copyInto(Object[] objAnchor) {
	}

	/**
	 * Walks from the start, so cost grows with index. An index past the end returns null.
	 */
	public Object elementAt(int index) {
		Object objRet = null;
		Iterator it = m_tsData.iterator();
		for (int i = 0; i < index; i++) {
			if (it.hasNext()) {
				it.next();
			}
		}
		if (it.hasNext()) {
			objRet = it.next();
		}

		return objRet;
	}

	public void ensureCapacity(int minimum) {
	}

	public Object firstElement() {
		Iterator it = m_tsData.iterator();
		if (it.hasNext()) {
			return it.next();
		}
		return null;
	}

	public Object get(int index) {
		return elementAt(index);
	}

	/**
	 * Returns a List Item data which are of POJO format with details
	 * @return full details of data for interactive GUI
	 */
	public Object getElementAt(int index) {
		Iterator it = m_tsData.iterator();
		for (int i = 0; i < index; i++) {
			if (it.hasNext()) {
				it.next();
			}
		}
		Object objRet = null;
		if (it.hasNext()) {
			objRet = it.next();
		}

		return objRet;
	}

	/**
	 * Returns the number of elements in the model
	 */
	public int getSize() {
		return m_tsData.size();
	}

	public int indexOf(Object objElem) {
		Iterator it = m_tsData.iterator();
		int nIndex = -1;
		Object objCropped = null;
		// i starts at -1, so i + 1 is the zero-based position. A match on the third element gives
		// i = 1 and index 2. Returns -1 when absent.
		for (int i = -1, loop = m_tsData.size(); i < loop; i++) {
			if (it.hasNext()) {
				objCropped = it.next();
				if (objCropped.equals(objElem)) {
					nIndex = i + 1;
					break;
				}
			}
		}
		return nIndex;
	}

	public boolean isEmpty() {
		return m_tsData.isEmpty();
	}

	/**
	 * Returns null when the model is empty.
	 */
	public Object lastElement() {
		Iterator it = m_tsData.iterator();
		Object obj = null;
		for (int i = 0, loop = m_tsData.size(); i < loop; i++) {
			obj = it.next();
		}
		if (it.hasNext()) {
			obj = it.next();
		}

		return obj;
	}

	public Object remove(int index) {
		Object objReturn = null;
		boolean fetRet = false;
		Iterator it = m_tsData.iterator();
		// Unlike elementAt, an index past the end throws NoSuchElementException here.
		for (int i = 0; i < index; i++) {
			it.next();
		}
		if (it.hasNext()) {
			objReturn = it.next();
		}
		if (objReturn != null) {
			fetRet = m_tsData.remove(objReturn);
		}
		if (fetRet) {
			fireIntervalRemoved(this, index, index);
			return objReturn;
		}
		return null;
	}

	/**
	 * removes all elements from the container
	 */
	public void removeAllElements() {

		if (m_tsData != null) {
			// The size is taken before clearing, so the event spans every removed index.
			int index1 = m_tsData.size() - 1;
			m_tsData.removeAll(m_tsData);

			if (index1 >= 0) {
				fireIntervalRemoved(this, 0, index1);
			}
		}
	}

	/**
	 * removes an element from the the model
	 */
	public boolean removeElement(Object obj) {
		boolean fReturn = false;

		if (obj != null) {
			int nIndex = 0;
			Iterator it = m_tsData.iterator();
			while (it.hasNext()) {
				Object objCropped = it.next();
				if (objCropped.equals(obj)) {
					break;
				} else {
					nIndex++;
				}
			}
			// The event fires after the set changes, at the element's former sorted position, and
			// only when obj was there.
			fReturn = m_tsData.remove(obj);
			if (fReturn) {
				fireIntervalRemoved(this, nIndex, nIndex);
			}
		}

		return fReturn;
	}

	/**
	 * An index past the end throws NoSuchElementException.
	 */
	public void removeElementAt(int index) {
		Iterator it = m_tsData.iterator();
		Object objRet = null;
		for (int i = 0; i < index; i++) {
			it.next();
		}
		if (it.hasNext()) {
			objRet = it.next();
		}
		if (objRet != null) {
			m_tsData.remove(objRet);
			fireIntervalRemoved(this, index, index);
		}
	}

	/**
	 * Replaces the data of the model with the given collection
	 */
	public void setData(Collection data) {
		// data must not be null. The old contents are cleared so that this call replaces rather
		// than appends.
		if (m_tsData.size() > 0) {
			removeAllElements();
		}

		Iterator infoIterator = data.iterator();

		while (infoIterator.hasNext()) {
			addElement(infoIterator.next());
		}
	}

	public void setSize(int newSize) {

	}

	public int size() {
		return m_tsData.size();
	}

	public String toString() {
		return m_tsData.toString();
	}

	public void trimToSize() {

	}
}
