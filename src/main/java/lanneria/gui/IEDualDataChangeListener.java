/*
 * Listener contract receiving EDualDataChangeEvent objects through one dataChanged callback.
 */
package lanneria.gui;

import java.util.EventListener;

public interface IEDualDataChangeListener extends EventListener {
	public void dataChanged(EDualDataChangeEvent event);
}
