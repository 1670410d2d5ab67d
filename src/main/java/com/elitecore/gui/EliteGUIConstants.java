/*
 * Fixed shared styling values. Ordinary entries use a plain 11-point Dialog font in black, and the
 * highlighted entry uses a bold 11-point font in blue with an etched border.
 */
package com.elitecore.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Fonts, colours and borders of the wizard's step list.
 */
public class EliteGUIConstants {
	public static final Font WIZARD_NORMAL_FONT = new Font("Dialog", Font.PLAIN, 11);

	public static final Color WIZARD_NORMAL_FOREGROUND = Color.black;

	public static final Font WIZARD_HIGHLITED_FONT = new Font("Dialog", Font.BOLD, 11);

	public static final Color WIZARD_HIGHLITED_FOREGROUND = Color.blue;

	public static final Border WIZARD_HIGHLITED_OPTION_BORDER = BorderFactory.createEtchedBorder();
}
