/*
 * A JScrollPane subclass created empty, with no view set yet.
 */
package com.elitecore.gui;

import javax.swing.JScrollPane;

public class EliteScrollPane extends JScrollPane {
	public EliteScrollPane() {
		super();
	}
}
