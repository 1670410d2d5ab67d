package lanneria.gui;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

/**
 * A ComboBoxModel for the swing components
 */
public class JInfoComboBoxModel extends DefaultComboBoxModel {
	/**
	 * Fills the model with the items of data, which must not be null.
	 */
	public JInfoComboBoxModel(Collection data) {
		super();
		setData(data);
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
