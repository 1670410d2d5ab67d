/*
 * Drives a real Wizard on the Swing event thread through its Next, Back, Finish, OK and Close
 * buttons. It uses Step panels whose validity, finish result and messages each test sets, and a
 * Recorder that logs listener callbacks in the order they arrive. start hands the steps to the
 * wizard, registers the recorder and shows the wizard in a frame. Each test then presses buttons
 * by label and checks which step is showing, the caption text, the button states, the collected
 * data and the recorded callback sequence. Dialog answers are queued with GuiSupport.Answer before
 * the press that raises the dialog, and the frame is disposed after every test.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

import com.elitecore.gui.UnknownTimeProcessingFrame;

public class WizardTest {
	/** A step as a caller writes one. */
	static class Step extends JPanel implements WizardInterface {
		String m_strTitle;
		/**
		 * postValid returns this flag, so setting it false makes the wizard refuse to leave the
		 * step.
		 */
		boolean m_bValid = true;
		/**
		 * Returned by finish; false makes the final step report failure instead of success.
		 */
		boolean m_bFinish = true;
		/**
		 * Set when finish runs, so a test can check that the wizard really invoked it.
		 */
		boolean m_bFinishCalled;
		/**
		 * Holds the single key and value given to the constructor; the wizard reads it through
		 * getSelectedData when it collects each step's data.
		 */
		Hashtable m_hData = new Hashtable();
		String m_strError;
		String m_strSuccess;
		/**
		 * Filled by setParentWizard; the first test checks that the wizard registers itself with
		 * every step, not only the one showing.
		 */
		Wizard m_wizard;

		Step(String strTitle, String strKey, Object value) {
			m_strTitle = strTitle;
			m_hData.put(strKey, value);
		}

		public boolean finish() {
			m_bFinishCalled = true;
			return m_bFinish;
		}

		public String getErrorMessage() {
			return m_strError;
		}

		public JPanel getJPanel() {
			return this;
		}

		public Wizard getParentWizard() {
			return m_wizard;
		}

		public Hashtable getSelectedData() {
			return m_hData;
		}

		public String getSuccessMessage() {
			return m_strSuccess;
		}

		public String getTitle() {
			return m_strTitle;
		}

		public boolean postValid() {
			return m_bValid;
		}

		public boolean preValid() {
			return true;
		}

		public void setErrorMessage(String strMessage) {
			m_strError = strMessage;
		}

		public void setParentWizard(Wizard wizard) {
			m_wizard = wizard;
		}

		public void setSuccessMessage(String strMessage) {
			m_strSuccess = strMessage;
		}
	}

	/** Records the callbacks in order. */
	static class Recorder implements IWizardListener {
		/**
		 * Codes are appended in callback order; preShowPanel adds the current panel index, so
		 * "pre0" means the first step.
		 */
		Vector m_vCodes = new Vector();
		/**
		 * Keeps the event from wizardFinished so the test can read the data the wizard gathered
		 * from all steps.
		 */
		WizardEvent m_finished;

		public void wizardStarted() {
			m_vCodes.add("started");
		}

		public void preShowPanel(WizardEvent e) {
			m_vCodes.add("pre" + e.getCurrentPanelIndex());
		}

		public void showPanel(WizardEvent e) {
			m_vCodes.add("show");
		}

		public void panelShown(WizardEvent e) {
			m_vCodes.add("shown");
		}

		public void postShowPanel(WizardEvent e) {
			m_vCodes.add("post");
		}

		public synchronized void wizardFinished(WizardEvent e) {
			m_finished = e;
			m_vCodes.add("finished");
		}

		public void wizardCancelled() {
			m_vCodes.add("cancelled");
		}

		public void wizardPreFinished(WizardEvent e) {
			m_vCodes.add("preFinished");
		}

		public void wizardReloadData(WizardEvent e) {
			m_vCodes.add("reload");
		}

		/**
		 * Returns the codes seen since the last call as Vector text, for example "[started,
		 * pre0]", then clears them so each assertion sees only new callbacks.
		 */
		String take() {
			String s = m_vCodes.toString();
			m_vCodes.clear();
			return s;
		}
	}

	private Step m_one = new Step("Customer", "name", "alice");
	private Step m_two = new Step("Plan", "plan", "gold");
	private Step m_three = new Step("Confirm", "ok", Boolean.TRUE);
	private Wizard m_wizard = new Wizard();
	private Recorder m_recorder = new Recorder();
	private JFrame m_frame;

	/**
	 * Copies the steps into the Vector the wizard takes; invokeAndWait builds and shows the wizard
	 * on the event thread and blocks until that is done, so the first assertions see a displayed
	 * wizard.
	 */
	private void start(Step... steps) throws Exception {
		Vector v = new Vector();
		for (Step s : steps) {
			v.add(s);
		}
		SwingUtilities.invokeAndWait(() -> {
			m_wizard.setPanelVector(v);
			m_wizard.setIconPanel();
			m_wizard.addWizardListener(m_recorder);
			m_wizard.start();
			m_frame = GuiSupport.show(m_wizard);
		});
	}

	/**
	 * Returns the trimmed title of the first component bordered by a TitledBorder, which holds the
	 * "Step n of m" caption; gives null when no component has one, as with a single step.
	 */
	private String stepTitle() {
		for (Object c : GuiSupport.find(m_wizard, JComponent.class)) {
			if (((JComponent) c).getBorder() instanceof TitledBorder) {
				return ((TitledBorder) ((JComponent) c).getBorder()).getTitle().trim();
			}
		}
		return null;
	}

	private void press(String strButton) throws Exception {
		GuiSupport.click(GuiSupport.button(m_wizard, strButton));
	}

	@After
	public void close() {
		// The frame is null when start was never reached or failed before showing the wizard.
		if (m_frame != null) {
			m_frame.dispose();
		}
	}

	@Test
	public void nextBackAndFinishWalkTheSteps() throws Exception {
		start(m_one, m_two, m_three);
		assertEquals("[started, pre0, show, shown, post]", m_recorder.take());
		assertTrue(m_one.isShowing());
		assertEquals(m_wizard, m_two.getParentWizard());
		assertEquals("Step 1 of 3", stepTitle());
		assertFalse(m_wizard.isBackButtonOn());
		assertFalse(m_wizard.isFinishButtonOn());

		press("Next");
		// After Next the recorder expects the same sequence as at start, including pre0, not a
		// code with index 1.
		assertEquals("[started, pre0, show, shown, post]", m_recorder.take());
		assertTrue(m_two.isShowing());
		assertFalse(m_one.isShowing());
		assertEquals("Step 2 of 3", stepTitle());
		// Leaving the first step merges its data into the wizard, so its key can now be looked up.
		assertEquals("alice", m_wizard.getRespectiveElement("name"));
		assertTrue(m_wizard.isBackButtonOn());

		press("Back");
		assertEquals(0, m_wizard.getCurrentPanelID());
		assertTrue(m_one.isShowing());
		assertEquals("Step 1 of 3", stepTitle());
		assertFalse(m_wizard.isBackButtonOn());
		// Going Back also merged the second step's data, so its key is available on step one.
		assertEquals("gold", m_wizard.getRespectiveElement("plan"));

		press("Next");
		press("Next");
		assertTrue(m_three.isShowing());
		assertTrue(m_wizard.isFinishButtonOn());
		assertFalse(m_wizard.isNextButtonOn());
		// Discards the codes from the moves so the Finish assertion sees only Finish's own
		// callbacks.
		m_recorder.take();

		m_three.setSuccessMessage("Saved");
		// Queued before pressing, so the message dialog raised by Finish is answered with OK and
		// its text captured.
		GuiSupport.Answer answer = new GuiSupport.Answer("OK");
		press("Finish");
		assertEquals("Saved", answer.message());
		assertTrue(m_three.m_bFinishCalled);
		assertTrue(m_wizard.getDBStatus());
		// Finish's work ends when its progress frame is disposed.
		assertTrue(GuiSupport.waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof UnknownTimeProcessingFrame && w.isDisplayable()) {
					return false;
				}
			}
			return true;
		}));
		// A successful Finish reports preFinished, then finished, then cancelled.
		assertEquals("[preFinished, finished, cancelled]", m_recorder.take());
		Hashtable data = m_recorder.m_finished.getDataHashtable();
		assertEquals("alice", data.get("name"));
		assertEquals("gold", data.get("plan"));
		assertEquals(Boolean.TRUE, data.get("ok"));
		assertFalse(m_wizard.isFinishButtonOn());
	}

	@Test
	public void nextRefusesAStepThatIsNotValid() throws Exception {
		start(m_one, m_two);
		m_recorder.take();
		// An invalid first step with an error text: Next must show that text in a dialog titled
		// "Error" and stay on step 0.
		m_one.m_bValid = false;
		m_one.setErrorMessage("Name is required");
		GuiSupport.Answer answer = new GuiSupport.Answer("OK");
		press("Next");
		assertEquals("Name is required", answer.message());
		assertEquals("Error", answer.m_strTitle);
		assertEquals(0, m_wizard.getCurrentPanelID());
		assertTrue(m_one.isShowing());
		// Nothing is merged from a step the wizard refused to leave.
		assertNull(m_wizard.getRespectiveElement("name"));
		assertEquals("[started]", m_recorder.take());
	}

	@Test
	public void aFinishThatFailsShowsItsMessageAndSendsNoFinish() throws Exception {
		start(m_one);
		m_recorder.take();
		// A failing finish shows the error text rather than the success text, sends no callback
		// and leaves the DB status false.
		m_one.m_bFinish = false;
		m_one.setSuccessMessage("Saved");
		m_one.setErrorMessage("Could not save");
		GuiSupport.Answer answer = new GuiSupport.Answer("OK");
		// With one step, the finishing button is labelled OK.
		press("OK");
		assertEquals("Could not save", answer.message());
		assertEquals("[]", m_recorder.take());
		assertFalse(m_wizard.getDBStatus());
	}

	@Test
	public void aSingleStepIsADialogWithOkAndClose() throws Exception {
		// A single step hides Next and Back, enables OK and has no step caption; Close reports
		// only cancelled.
		start(m_one);
		assertEquals("[started, pre0, show, shown, post]", m_recorder.take());
		assertFalse(GuiSupport.button(m_wizard, "Next").isVisible());
		assertFalse(GuiSupport.button(m_wizard, "Back").isVisible());
		assertTrue(GuiSupport.button(m_wizard, "OK").isEnabled());
		assertNull(stepTitle());
		press("Close");
		assertEquals("[cancelled]", m_recorder.take());
	}
}
