/*
 * Listener contract receiving SerialNumberChangeEvent objects through one dataChanged callback.
 */
package lanneria.gui;

import java.util.EventListener;

public interface ISerialNumberListener extends EventListener {
	public void dataChanged(SerialNumberChangeEvent event);
}
