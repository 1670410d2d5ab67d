/*
 * Implements the wizard interface with fixed answers: finish, preValid and postValid return false,
 * getSelectedData returns null and the title is constant. Only the error message, success message
 * and parent wizard hold state, each stored by its setter and returned unchanged by its getter.
 */
package lanneria.gui;

import com.elitecore.gui.ElitePanel;

import java.util.Hashtable;

public class DefaultWizard extends ElitePanel implements WizardInterface{
    private ElitePanel m_instance =null;

    private String      m_err;
    private String     m_msg;    
    
    private Wizard      m_wizard; 

	public boolean finish() {
		return false;
	}

	public String getErrorMessage() {
		return m_err;
	}

	/**
	 * Created on the first call and the same instance returned on every later call.
	 */
	public ElitePanel getJPanel() {
		if(m_instance == null)
			m_instance = new ElitePanel();
		
		return m_instance;
	}

	public Wizard getParentWizard() {
		return m_wizard;
	}

	public Hashtable getSelectedData() {
		return null;
	}

	public String getSuccessMessage() {
		return m_msg;
	}

	public String getTitle() {
		return "Default Wizard";
	}

	public boolean postValid() {
		return false;
	}

	public boolean preValid() {
		return false;
	}

	public void setErrorMessage(String string) {
		m_err = string;
	}

	public void setParentWizard(Wizard w) {
		m_wizard = w;
	}

	public void setSuccessMessage(String string) {
		m_msg = string;		
	}
}
