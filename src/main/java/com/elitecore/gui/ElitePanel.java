package com.elitecore.gui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel the library's components are built on.
 */
public class ElitePanel extends JPanel {
	public ElitePanel() {
		super();
	}

	public ElitePanel(LayoutManager layout) {
		super(layout);
	}
}
