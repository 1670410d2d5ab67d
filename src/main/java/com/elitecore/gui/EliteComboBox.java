/*
 * A JComboBox subclass, built either empty or from an array of items.
 */
package com.elitecore.gui;

import javax.swing.JComboBox;

public class EliteComboBox extends JComboBox {
	public EliteComboBox() {
		super();
	}

	public EliteComboBox(Object[] items) {
		super(items);
	}
}
