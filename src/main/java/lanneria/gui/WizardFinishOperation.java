/*
 * Carries the finish event of a successful Wizard finish. process sends wizardPreFinished (code
 * 7); postProcess sends wizardFinished (code 5), disables Finish, then notifies wizardCancelled
 * through fireEvent. Cancelling does nothing.
 */
package lanneria.gui;

import com.elitecore.gui.CancelableLongOperation;

final class WizardFinishOperation
    implements CancelableLongOperation
{

    private final Wizard wizard;
    private final WizardEvent eventWizard;

    WizardFinishOperation(WizardEvent wizardevent, Wizard parentWizard)
    {
        eventWizard = wizardevent;
        wizard = parentWizard;
    }

    public void cancelProcess()
    {
    }

    public void postProcess()
    {
        eventWizard.setEventID(5);
        wizard.fireWizardEvent(eventWizard, 5);
        wizard.m_jbtnFinish.setEnabled(false);
        wizard.fireEvent();
    }

    public void preProcess()
    {
    }

    public void process()
    {
        eventWizard.setEventID(7);
        wizard.fireWizardEvent(eventWizard, 7);
    }
}
