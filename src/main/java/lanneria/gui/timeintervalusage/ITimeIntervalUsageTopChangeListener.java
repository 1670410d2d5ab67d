package lanneria.gui.timeintervalusage;

/**
 * Notified when the set of selected days changes. A count of zero means no day is selected.
 */
public interface ITimeIntervalUsageTopChangeListener {

	/**
	 * Used to fire those when a change occur in day selection.
	 * 
	 * @param nCount no. of days selected.
	 */
	public void daySelectionChange(int nCount);
}
