/*
 * Lays out a text label above an indeterminate progress bar in a padded panel. It packs and
 * centres the window on the parent, and lets callers change the label while the work runs.
 */
package com.elitecore.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * A small window with a message and a moving progress bar, shown while work of unknown length
 * runs.
 */
public class UnknownTimeProcessingFrame extends JFrame {
	/**
	 * Starts as a single space so that pack gives the label a text line's height and the window
	 * does not resize when a message is set later.
	 */
	private JLabel m_lblMessage = new JLabel(" ");

	public UnknownTimeProcessingFrame(Component parent, String strTitle, int iMinimum, int iMaximum) {
		super(strTitle);
		JProgressBar progressBar = new JProgressBar(iMinimum, iMaximum);
		// In indeterminate mode the bar animates whatever its value, so the minimum and maximum do
		// not affect what is seen.
		progressBar.setIndeterminate(true);
		ElitePanel panel = new ElitePanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(m_lblMessage, BorderLayout.CENTER);
		panel.add(progressBar, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// The window button cannot close it; EliteSwingUtilities disposes it once postProcess has
		// run.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Pack comes first because setLocationRelativeTo centres the window by its size.
		pack();
		setLocationRelativeTo(parent);
	}

	public void setMessage(String strMessage) {
		m_lblMessage.setText(strMessage);
	}
}
