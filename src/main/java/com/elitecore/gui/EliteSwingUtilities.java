package com.elitecore.gui;

import javax.swing.SwingUtilities;

public class EliteSwingUtilities {
	/**
	 * Shows the frame and runs preProcess and process off the event thread, then postProcess on
	 * the event thread, and closes the frame.
	 */
	public static void invokeLater(final UnknownTimeProcessingFrame frame, final CancelableLongOperation operation) {
		frame.setVisible(true);
		new Thread(new Runnable() {
			public void run() {
				try {
					operation.preProcess();
					operation.process();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							try {
								operation.postProcess();
							} finally {
								frame.dispose();
							}
						}
					});
				}
			}
		}).start();
	}
}
