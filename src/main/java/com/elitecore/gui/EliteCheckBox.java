/*
 * A JCheckBox subclass that only passes its label text up.
 */
package com.elitecore.gui;

import javax.swing.JCheckBox;

public class EliteCheckBox extends JCheckBox {
	public EliteCheckBox(String strText) {
		super(strText);
	}
}
