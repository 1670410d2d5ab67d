package com.elitecore.gui;

import java.util.EventListener;

/**
 * Told when the value of a component changes.
 */
public interface IValueChangeListener extends EventListener {
	public void valueChange(ValueChangeEvent event);
}
