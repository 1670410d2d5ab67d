/*
 * A JDialog subclass that adds nothing to the default constructor.
 */
package com.elitecore.gui;

import javax.swing.JDialog;

public class EliteDialog extends JDialog {
	public EliteDialog() {
		super();
	}
}
