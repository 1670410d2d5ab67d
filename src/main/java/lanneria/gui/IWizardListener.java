package lanneria.gui;

import java.util.EventListener;

/**
 * Callbacks for a wizard's life cycle. wizardStarted and wizardCancelled take no event, and every
 * other callback carries a WizardEvent.
 */
public interface IWizardListener extends EventListener {
	/**
	 * Called when a particular panel is shown in a wizard
	 */
	public void panelShown(WizardEvent event);

	/**
	 * Called just after a panel is shown
	 */
	public void postShowPanel(WizardEvent event);

	/**
	 * Called just before a panel is shown
	 */
	public void preShowPanel(WizardEvent event);

	/**
	 * Show a panel
	 */
	public void showPanel(WizardEvent event);

	/**
	 * Called when a wizard is cancelled
	 */
	public void wizardCancelled();

	/**
	 * Called when a wizard finishes successfully (without cancelling)
	 */
	public void wizardFinished(WizardEvent event);

	/**
	 * Called before a wizard finishes
	 */
	public void wizardPreFinished(WizardEvent event);

	/**
	 * reload data in wizard
	 */
	public void wizardReloadData(WizardEvent event);

	/**
	 * Called when a wizard is started
	 */
	public void wizardStarted();
	
}
