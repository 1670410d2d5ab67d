package lanneria.gui;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class extends EDual to provide a list implementation.
 */
public class EDualList extends EDual {
/**
 * EDualList constructor.
 */
public EDualList(String sLeftLabel, String sRightLabel, Method leftMethod, Method rightMethod) {
	// Null collections make the main constructor skip setData on both lists.
	this( null, null, sLeftLabel, sRightLabel, leftMethod, rightMethod);
}
/**
 * EDualList constructor.
 */
public EDualList(Collection colLeft, Collection colRight, String sLeftLabel, String sRightLabel, Method leftMethod, Method rightMethod) {
	// The superclass is built first. The left list becomes the source and the right list the
	// destination. Each list gets its own Method.
	super(sLeftLabel, sRightLabel);
	JInfoDualList lstLeft = new JInfoDualList(leftMethod);
	if ( colLeft != null) {
		lstLeft.setData(colLeft);
	}
	super.setSource( lstLeft);

	JInfoDualList lstRight = new JInfoDualList(rightMethod);
	if ( colRight != null) {
		lstRight.setData(colRight);
	}
	super.setDestination(lstRight);
	setText();
}
/**
 * EDualList constructor.
 */
public EDualList(Collection colLeft, Collection colRight, Method leftMethod, Method rightMethod) {
	// Both labels are passed as null.
	this( colLeft, colRight, null, null, leftMethod, rightMethod);
}
/**
 * Adds a value to the left list.
 */
public void addLeft( Object obj) {
	m_leftComponent.add(obj);
	// Every mutator in this class calls setText after changing a list, so the displayed text
	// follows the current contents.
	setText();
}
/**
 * Adds a list of values to the left list.
 */
public void addLeft( Collection col) {
	// The component's addAll takes only a Vector, so the collection is copied in its iteration
	// order.
	Vector v = new Vector();
	Iterator iter = col.iterator();
	while ( iter.hasNext()) {
		v.addElement( iter.next());
	}
	m_leftComponent.addAll(v);
	setText();
}
/**
 * Adds a list of values to the left list.
 */
public void addLeft( Vector v) {
	m_leftComponent.addAll(v);
	setText();
}
/**
 * Adds a value to the right list.
 */
public void addRight( Object obj) {
	m_rightComponent.add(obj);
	setText();
}
/**
 * Adds a list of values to the right list.
 */
public void addRight( Collection col) {
	// Same copy as addLeft(Collection), for the right list.
	Vector v = new Vector();
	Iterator iter = col.iterator();
	while ( iter.hasNext()) {
		v.addElement( iter.next());
	}
	m_rightComponent.addAll(v);
	setText();
}
/**
 * Adds a list of values to the right list.
 */
public void addRight( Vector v) {
	m_rightComponent.addAll(v);
	setText();
}
/**
 * Gets the list of left values.
 */
public Vector getLeftData() {
	return m_leftComponent.getAllElements();
}
/**
 * Gets the list of selected left values.
 */
public Vector getLeftSelectedData() {
	return m_leftComponent.getSelectedElements();
}
/**
 * Gets the selected left value.
 */
public Object getLeftSelectedValue() {
	return m_leftComponent.getSelectedValue();
}
/**
 * Get the left list size.
 */
public int getLeftSize() {
	// Returns 0 while no left component is set, instead of throwing.
	if ( m_leftComponent != null) {
		return m_leftComponent.getsize();
	}
	return 0;
}
/**
 * Get the right list of values.
 */
public Vector getRightData() {
	return m_rightComponent.getAllElements();
}
/**
 * Gets the list of selected values.
 */
public Vector getRightSelectedData() {
	return m_rightComponent.getSelectedElements();
}
/**
 * Gets the selected value.
 */
public Object getRightSelectedValue() {
	return m_rightComponent.getSelectedValue();
}
/**
 * Gets the size of the right list.
 */
public int getRightSize() {
	// Returns 0 while no right component is set.
	if ( m_rightComponent != null) {
		return m_rightComponent.getsize();
	}
	return 0;
}
/**
 * Removes the object from the left list.
 */
public void removeLeft( Object obj) {
	m_leftComponent.remove(obj);
	setText();
}
/**
 * Removes a collection of objects from the left list.
 */
public void removeLeft( Vector v) {
	m_leftComponent.removeAll(v);
	setText();
}
/**
 * Removes all objects from the left list.
 */
public void removeLeftAll() {
	m_leftComponent.removeAllElements();
	setText();
}
/**
 * Removes an object from the right list.
 */
public void removeRight( Object obj) {
	m_rightComponent.remove(obj);
	setText();
}
/**
 * Removes a collection of objects from the right list.
 */
public void removeRight( Vector v) {
	m_rightComponent.removeAll(v);
	setText();
}
/**
 * Removes all objects from the right list.
 */
public void removeRightAll() {
	m_rightComponent.removeAllElements();
	setText();
}
/**
 * Sets the data in the left list.
 */
public void setLeftData( Collection c) {
	((JInfoDualList)m_leftComponent).setData(c);
	setText();
}
/**
 * Sets the data in the right list.
 */
public void setRightData( Collection c) {
	((JInfoDualList)m_rightComponent).setData(c);
	setText();
}
}
