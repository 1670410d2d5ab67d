package lanneria.gui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * A ComboBoxModel for the swing components
 */
public class JInfoComboBoxModel extends DefaultComboBoxModel {
	/**
	 * data must be a Vector or null, given the cast. Its items are not added here.
	 */
	public JInfoComboBoxModel(Collection data) {
		super();

		Vector any = new Vector();

		any = (Vector)data;

	}

	/**
	 * Appends to the existing items without clearing them first. data must not be null.
	 */
	public void setData(Collection data) {
		Iterator infoIterator = data.iterator();

		while(infoIterator.hasNext()) {
			addElement(infoIterator.next());
		}
	}
}
