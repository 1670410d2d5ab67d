/*
 * Wraps a Swing JTree behind EDualInterface, exposing its model, cell renderer, enable state and
 * selection. getSelectedElements walks the subtree under the last selected node through
 * getAllChild. getAllChild records each node as a one-element row, and getSelectedElements then
 * unwraps those rows into a flat Vector.
 */
package lanneria.gui;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

public class AbstractJTree implements EDualInterface
{
	protected JTree	m_jtree	= null;

	/**
	 * class constructor
	 */
	public AbstractJTree(JTree n_jtree)
	{
		m_jtree = n_jtree;
	}

	public void add(Object o_object)
	{

	}

	public void addAll(Vector o_vctObjects)
	{

	}

	/**
	 * Recurses in preorder, adding a node's row before its children's, and collects everything
	 * into the Vector the caller passes in, which it also returns. For a root R with a leaf child
	 * A and a child B holding C, the result is [[R],[A],[B],[C]].
	 */
	public Vector getAllChild(Object o_object, Vector o_vctData)
	{
		if (!m_jtree.getModel().isLeaf(o_object))
		{
			Vector o_vctTemp = new Vector();
			o_vctTemp.addElement(o_object);
			o_vctData.addElement(o_vctTemp);

			// The child count is read from the model on each pass, and null children are skipped
			// so they add no rows.
			for (int i = 0; i < m_jtree.getModel().getChildCount(o_object); i++)
			{
				if (m_jtree.getModel().getChild(o_object, i) != null)
				{
					getAllChild(m_jtree.getModel().getChild(o_object, i), o_vctData);
				}
			}
			return o_vctData;
		}
		else
		{
			Vector o_vctTemp = new Vector();
			o_vctTemp.addElement(o_object);
			o_vctData.addElement(o_vctTemp);
		}
		return o_vctData;
	}

	public Vector getAllElements()
	{
		Vector o_vctAllElements = new Vector();
		Vector o_vctRoot = new Vector();

		// Only the root goes in, as a single one-element row; its descendants are not walked here.
		o_vctRoot.addElement(m_jtree.getModel().getRoot());
		o_vctAllElements.addElement(o_vctRoot);

		return o_vctAllElements;
	}

	public Object getComponent()
	{
		return m_jtree;
	}

	public javax.swing.tree.TreeModel getModel()
	{
		return m_jtree.getModel();
	}

	public Vector getSelectedElements()
	{
		Vector o_vctAllChildren=new Vector();
		// The result holds the last selected node followed by all its descendants in depth-first
		// order, unwrapped from their one-element rows below. With no node selected it is empty.
		if (m_jtree.getLastSelectedPathComponent() != null)
		{
			o_vctAllChildren = getAllChild(m_jtree.getLastSelectedPathComponent() , new Vector());
		}
		System.out.println("getSelectedElements AbstractJTree: >>"+o_vctAllChildren.size()+"<<");

		Vector o_vctFinal = new Vector();
		for (int i = 0; i < o_vctAllChildren.size(); i++)
		{
			Vector o_vctLine = (Vector) o_vctAllChildren.elementAt(i);
			// Null or empty rows are dropped; getAllChild builds only one-element rows, so each
			// row adds its node.
			if (o_vctLine != null && o_vctLine.size()>0)
			{
				o_vctFinal.addElement(o_vctLine.elementAt(0));
			}
		}
		System.out.println("RETURN getSelectedElements AbstractJTree: >>"+o_vctFinal+"<<"+o_vctFinal.size());
		return o_vctFinal;

	}

	public int getSelectedIndex()
	{
		return 0;
	}

	public Object getSelectedValue()
	{
		// Gives the node itself rather than a row, or null when nothing is selected.
		return m_jtree.getLastSelectedPathComponent();
	}

	public int getsize()
	{
		return 0;
	}

	public boolean isEnabled()
	{
		return m_jtree.isEnabled();
	}

	public void remove(int o_object)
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

	public void setEnabled(boolean bTrue)
	{
		m_jtree.setEnabled(bTrue);
	}

	public void setModel(javax.swing.tree.TreeModel o_model)
	{
		m_jtree.setModel(o_model);
	}
	
	public void setRenderer(DefaultTreeCellRenderer o_render)
	{
		m_jtree.setCellRenderer(o_render);
	}

	public void setData(Vector o_data)
	{
	}
}
