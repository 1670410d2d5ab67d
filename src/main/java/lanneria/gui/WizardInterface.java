/*
 * The contract each wizard step implements: its panel and title, a link back to its wizard, pre-
 * and post-validity checks, its selected data, and error and success messages.
 */
package lanneria.gui;

import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * One step of a Wizard.
 */
public interface WizardInterface {
	public boolean finish();

	public String getErrorMessage();

	public JPanel getJPanel();

	public Wizard getParentWizard();

	public Hashtable getSelectedData();

	public String getSuccessMessage();

	public String getTitle();

	public boolean postValid();

	public boolean preValid();

	public void setErrorMessage(String strMessage);

	public void setParentWizard(Wizard wizard);

	public void setSuccessMessage(String strMessage);
}
