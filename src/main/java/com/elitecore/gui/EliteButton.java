package com.elitecore.gui;

import javax.swing.Icon;
import javax.swing.JButton;

import lanneria.util.IconCache;

public class EliteButton extends JButton {
	public EliteButton() {
		super();
	}

	public EliteButton(String strText) {
		super(strText);
	}

	public EliteButton(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the icon loaded from the given path through IconCache.
	 */
	public void setIconString(String strIcon) {
		setIcon(IconCache.loadImageIcon(strIcon));
	}
}
