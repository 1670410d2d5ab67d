/*
 * Wraps a Swing JList behind EDualInterface, forwarding enable state, model, selection and list
 * data to it. Reads go to the list's current model on each call, so they follow any model
 * installed later by setModel or setData.
 */
package lanneria.gui;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

public class AbstractJList implements EDualInterface
{
	protected JList	m_jlist	= null;

	/**
	 * class constructor
	 */
	public AbstractJList(JList n_jlist)
	{
		m_jlist = n_jlist;
	}

	public void add(Object o_object)
	{

	}

	public void addAll(Vector o_vctObjects)
	{

	}

	public Vector getAllElements()
	{
		int iTotNoElements = m_jlist.getModel().getSize();

		Vector o_vctAllElements = new Vector();
		// Each element goes into its own one-element row, so a model holding a, b, c gives
		// [[a],[b],[c]], and an empty model gives an empty Vector.
		for (int icnt = 0; icnt < iTotNoElements; icnt++)
		{
			Vector o_vctRow = new Vector();
			o_vctRow.addElement(m_jlist.getModel().getElementAt(icnt));
			o_vctAllElements.addElement(o_vctRow);
		}
		return o_vctAllElements;

	}

	public Object getComponent()
	{
		return m_jlist;
	}

	public ListModel getModel()
	{
		return m_jlist.getModel();
	}

	public Vector getSelectedElements()
	{
		// Selected values come back in index order and are copied into a new Vector, which is
		// empty when nothing is selected.
		Object o_Objects[] = m_jlist.getSelectedValues();
		Vector o_vctSelectedObjects = new Vector();

		for (int icnt = 0; icnt < o_Objects.length; icnt++)
			o_vctSelectedObjects.addElement(o_Objects[icnt]);

		return o_vctSelectedObjects;
	}

	public int getSelectedIndex()
	{
		return m_jlist.getSelectedIndex();
	}

	public Object getSelectedValue()
	{
		return m_jlist.getSelectedValue();
	}

	public int getsize()
	{
		return m_jlist.getModel().getSize();
	}

	public boolean isEnabled()
	{
		return m_jlist.isEnabled();
	}

	public void remove(int iIndex)
	{

	}

	public void remove(Object o_object)
	{

	}

	public void removeAll(Vector o_vctObjects)
	{

	}

	public void removeAllElements()
	{

	}

	public void setData(Vector o_vctEntireList)
	{
		// setListData installs a new model built from the Vector, replacing any model set through
		// setModel.
		m_jlist.setListData(o_vctEntireList);
	}

	public void setEnabled(boolean bTrue)
	{
		m_jlist.setEnabled(bTrue);
	}

	public void setModel(ListModel o_listModel)
	{
		m_jlist.setModel(o_listModel);
	}
}
