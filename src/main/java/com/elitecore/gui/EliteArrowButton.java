package com.elitecore.gui;

import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A button that draws an arrow: direction 1 points up (increment), 2 points down (decrement).
 */
public class EliteArrowButton extends BasicArrowButton {
	public EliteArrowButton(int iDirection) {
		super(iDirection == 1 ? SwingConstants.NORTH : SwingConstants.SOUTH);
	}

	/**
	 * Sets the same inset on all four sides.
	 */
	public void setMargin(int iMargin) {
		setMargin(new Insets(iMargin, iMargin, iMargin, iMargin));
	}
}
