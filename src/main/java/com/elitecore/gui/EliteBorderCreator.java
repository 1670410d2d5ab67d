package com.elitecore.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class EliteBorderCreator {
	/**
	 * Returns an etched TitledBorder with the given title.
	 */
	public static Border makeTitledBorder(String strTitle) {
		return BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), strTitle);
	}
}
