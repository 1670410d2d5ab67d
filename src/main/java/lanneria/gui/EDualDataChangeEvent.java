package lanneria.gui;

import java.util.EventObject;
import java.util.Vector;

/**
 * This class provides a simple mechanism to fire an event when the data in the list is changed.
 */
public class EDualDataChangeEvent extends EventObject {

/**
 * Type codes for getTypeOfChange. The field defaults to 0, so an event whose type was never set
 * reads as ADDED.
 */
public static final int ADDED = 0;
public static final int REMOVED = 1;
private int m_intTypeOfChange;

/**
 * Stays null until setDataChanged is called. The setter keeps the given vector itself, not a copy.
 */
private Vector m_vDataChanged;

private boolean m_bModified;
/**
 * EDualDataChangeEvent constructor.
 */
public EDualDataChangeEvent(Object obj) {
	super(obj);
}
/**
 * Returns the changed data.
 */
public Vector getDataChanged() {
	return m_vDataChanged;
}
/**
 * Returns true if the data has been modified.
 */
public boolean getDataModified() {
	return m_bModified;
}
/**
 * Returns the type of data change (ADDED, REMOVED)
 */
public int getTypeOfChange() {
	return m_intTypeOfChange;
}
/**
 * Sets the data changed.
 */
public void setDataChanged( Vector vData) {
	m_vDataChanged = vData;
}
/**
 * Sets the flag that the data has been modified.
 */
public void setDataModified(boolean b) {
	m_bModified = b;
}
/**
 * Sets the type of data change (ADDED, REMOVED)
 */
public void setTypeOfChange(int i) {
	m_intTypeOfChange = i;
}
}
