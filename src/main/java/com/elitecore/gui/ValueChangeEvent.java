package com.elitecore.gui;

import java.util.EventObject;

/**
 * The value of its source has changed.
 */
public class ValueChangeEvent extends EventObject {
	public ValueChangeEvent(Object source) {
		super(source);
	}
}
