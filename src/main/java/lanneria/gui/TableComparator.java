package lanneria.gui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Vector;

/**
 * Compares row objects by one column. Each cell is read by calling that column's no-argument
 * getter through reflection.
 */
public class TableComparator implements Comparator {
protected int m_iSortIndex;

protected int[] m_iSortOrder;

protected Vector m_vGetMethods;

public TableComparator(Vector methods) {
	// Store the get methods, one per column
	m_vGetMethods = methods;
	
	// One order entry per getter: 0 unsorted, 1 ascending, -1 descending. Results are multiplied
	// by it, so a column with order 0 compares every pair as equal.
	m_iSortOrder = new int[methods.size()];

	for (int i = 0; i < m_iSortOrder.length; i++) {
		m_iSortOrder[i] = 0;
	}
}

public int compare(Object obj1, Object obj2) {
	int result = 0;
	Object cell1 = null, cell2 = null;
	try {
		// Get the values to be compared
		// A column without a getter holds null in the list, and all its cells are then equal.
		if ((m_vGetMethods != null) && (!m_vGetMethods.isEmpty()) && (m_vGetMethods.get(m_iSortIndex) != null)) {
			// Reflection failures are printed and leave that cell null, and it is then ordered as
			// a null value.
			cell1 = ((Method) m_vGetMethods.get(m_iSortIndex)).invoke(
				obj1,
				null);
			cell2 = ((Method) m_vGetMethods.get(m_iSortIndex)).invoke(
				obj2,
				null);
		}
	} catch (IllegalAccessException ex) {
		ex.printStackTrace();
	} catch (InvocationTargetException ex) {
		ex.printStackTrace();
	}

	if (cell1 == null && cell2 == null) {
		result = 0;
	} else if (cell1 == null) {
		// Null cells come first when ascending and last when descending.
		result = -1 * m_iSortOrder[m_iSortIndex];
	} else if (cell2 == null) {
		result = 1 * m_iSortOrder[m_iSortIndex];
	} else {
		// Check if the class is Boolean type
		if (cell1 instanceof Boolean) {
			boolean val1 = ((Boolean) cell1).booleanValue();
			boolean val2 = ((Boolean) cell2).booleanValue();
			if (val1 == val2) {
				result = 0;
			} else if (val1) {
				result = -1;
			} else {
				result = 1;
			}
		} // end if Boolean type instanceof
		// Check if the class is String type
		else if (cell1 instanceof String) {
			// Strings are trimmed and compared without case, so " abc" equals "ABC".
			result =
				((String) cell1)
					.trim()
					.compareToIgnoreCase(((String) cell2).trim());
		} // end else String Type
		// Check if the class is Comparable Type
		else if (cell1 instanceof Comparable) {
			result = ((Comparable) cell1).compareTo((Comparable) cell2);
		} else {
			result =
				cell1
					.toString()
					.trim()
					.compareToIgnoreCase(cell2.toString().trim());
		}
		result = result * m_iSortOrder[m_iSortIndex];
	} // end else second if
	return result;
}

public boolean equals(Object obj) {
	if (obj == this) {
		return true;
	}

	return false;
}

public int getSortIndex() {
	return m_iSortIndex;
}

public int[] getSortOrder() {
	return m_iSortOrder;
}

/**
 * @return Returns the m_vGetMethods.
 */
public Vector m_vGetMethods()
{
	return m_vGetMethods;
}

/**
 * @param methods The m_vGetMethods to set.
 */
public void setMethods(Vector methods)
{
	m_vGetMethods = methods;
}

/**
 * The order argument does not affect the result. A column's first call sets ascending and each
 * later call flips it: 0, 1, -1, 1. Other columns keep their last order.
 */
public void setSortIndex(int index, int order) {
	if (m_iSortOrder.length > 0) {
		// if the column is not sorted yet, sort it ascending (1)
		if (m_iSortOrder[index] == 0) {
			m_iSortOrder[index] = 1;
		}
		// else multiply the order with -1, so it toggles
		else {
			m_iSortOrder[index] = m_iSortOrder[index] * -1;
		}
		m_iSortIndex = index;
	}
}

public void setSortOrder(int[] order) {
	m_iSortOrder = order;
}
}
