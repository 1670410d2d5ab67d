package com.elitecore.gui;

/**
 * Work of unknown length run by EliteSwingUtilities.invokeLater.
 */
public interface CancelableLongOperation {
	public void preProcess();

	public void process();

	public void postProcess();

	public void cancelProcess();
}
