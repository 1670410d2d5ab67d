/*
 * A plain holder of event values. It is built with only its source, and every other field is
 * filled through a setter. Until set, an index or code reads 0 and the panel or data reads null.
 */
package lanneria.gui;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * What a Wizard tells its listeners: the operation, the event id, the panel positions, the current
 * panel and the data collected so far.
 */
public class WizardEvent extends EventObject {
	/**
	 * Operation and event id are unchecked ints, returned exactly as set.
	 */
	private int m_iOperation;
	private int m_iEventID;
	private int m_iCurrentPanelIndex;
	private int m_iNextPanelIndex;
	private int m_iPreviousPanelIndex;
	private WizardInterface m_currentPanel;
	/**
	 * The table is kept by reference, so getDataHashtable returns the very object passed to
	 * setDataHashtable, and changes to it show on both sides.
	 */
	private Hashtable m_hData;

	public WizardEvent(Object source) {
		super(source);
	}

	public int getOperation() {
		return m_iOperation;
	}

	public void setOperation(int iOperation) {
		m_iOperation = iOperation;
	}

	public int getEventID() {
		return m_iEventID;
	}

	public void setEventID(int iEventID) {
		m_iEventID = iEventID;
	}

	public int getCurrentPanelIndex() {
		return m_iCurrentPanelIndex;
	}

	public void setCurrentPanelIndex(int iIndex) {
		m_iCurrentPanelIndex = iIndex;
	}

	public int getNextPanelIndex() {
		return m_iNextPanelIndex;
	}

	public void setNextPanelIndex(int iIndex) {
		m_iNextPanelIndex = iIndex;
	}

	public int getPreviousPanelIndex() {
		return m_iPreviousPanelIndex;
	}

	public void setPreviousPanelIndex(int iIndex) {
		m_iPreviousPanelIndex = iIndex;
	}

	public WizardInterface getCurrentPanel() {
		return m_currentPanel;
	}

	public void setCurrentPanel(WizardInterface currentPanel) {
		m_currentPanel = currentPanel;
	}

	public Hashtable getDataHashtable() {
		return m_hData;
	}

	public void setDataHashtable(Hashtable hData) {
		m_hData = hData;
	}
}
