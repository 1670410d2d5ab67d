package com.elitecore.gui;

/**
 * A component that tells listeners when its data is changed.
 */
public interface IEliteDataModifySupport {
	public void addValueChangeListener(IValueChangeListener listener);

	public void removeValueChangeListener(IValueChangeListener listener);
}
