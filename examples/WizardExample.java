/*
 * Builds a two-step order wizard inside a frame: the first step picks plans by moving names
 * between two lists, and the second picks Option beans from a multi-select table. Both steps
 * extend Step, which keeps the parent wizard and the messages and passes the default checks. Each
 * step's getSelectedData puts its result under the key "plans" or "options", and the finish
 * listener reads those same two keys from the event's hashtable. Cancelling disposes the frame.
 */
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import lanneria.gui.CustomTableModel;
import lanneria.gui.EDualList;
import lanneria.gui.IWizardListener;
import lanneria.gui.JInfoTable;
import lanneria.gui.Wizard;
import lanneria.gui.WizardEvent;
import lanneria.gui.WizardInterface;

/**
 * Example of a caller: a two-step Wizard whose steps pick plans in an EDualList and options in a
 * JInfoTable of beans, printing the collected data on Finish. Not part of the library jar.
 * Run from the project root after a build: java -cp target/classes examples/WizardExample.java
 */
public class WizardExample {
	/** A bean shown in the table. */
	public static class Option {
		private String m_strName;
		private double m_dPrice;

		public Option(String strName, double dPrice) {
			m_strName = strName;
			m_dPrice = dPrice;
		}

		public String getName() {
			return m_strName;
		}

		public double getPrice() {
			return m_dPrice;
		}

		/**
		 * Only the name is returned, so wherever an Option becomes text it reads as, for example,
		 * "Backup" and not its price.
		 */
		public String toString() {
			return m_strName;
		}
	}

	/** What both steps share; each step gives its title, its data and its check. */
	abstract static class Step extends JPanel implements WizardInterface {
		private Wizard m_wizard;
		private String m_strError;
		private String m_strSuccess;

		/**
		 * Shared defaults: finish and preValid always pass, so each subclass only supplies
		 * getTitle, getSelectedData and postValid.
		 */
		public boolean finish() {
			return true;
		}

		/**
		 * The step is itself the panel the wizard shows.
		 */
		public JPanel getJPanel() {
			return this;
		}

		public Wizard getParentWizard() {
			return m_wizard;
		}

		public void setParentWizard(Wizard wizard) {
			m_wizard = wizard;
		}

		public String getErrorMessage() {
			return m_strError;
		}

		public void setErrorMessage(String strMessage) {
			m_strError = strMessage;
		}

		public String getSuccessMessage() {
			return m_strSuccess;
		}

		public void setSuccessMessage(String strMessage) {
			m_strSuccess = strMessage;
		}

		public boolean preValid() {
			return true;
		}
	}

	static class PlanStep extends Step {
		private EDualList m_dual = new EDualList(Arrays.asList("Bronze", "Gold", "Silver"), null, "Plans", "Chosen", null, null);

		PlanStep() {
			add(m_dual);
			// The message describes the check in postValid, which fails while nothing has been
			// moved to the chosen side.
			setErrorMessage("Choose at least one plan.");
		}

		public String getTitle() {
			return "Plans";
		}

		public Hashtable getSelectedData() {
			Hashtable data = new Hashtable();
			// Stored under "plans", the key the finish listener prints.
			data.put("plans", m_dual.getRightData());
			return data;
		}

		public boolean postValid() {
			// Passes only when at least one plan has been moved to the right side.
			return m_dual.getRightSize() > 0;
		}
	}

	static class OptionStep extends Step {
		private JInfoTable m_table;

		OptionStep() {
			CustomTableModel model = new CustomTableModel();
			// The two headers line up, in order, with the two property names passed next.
			model.setColumnName(new String[] {"Option", "Price"});
			model.setDataAndColumns(new Vector(Arrays.asList(new Option("Static IP", 5), new Option("Backup", 3.5),
					new Option("Support", 10))), new String[] {"name", "price"});
			m_table = new JInfoTable(model);
			// Lets several options be picked together.
			m_table.setMultipleSelectionAllowed(true);
			JScrollPane pane = new JScrollPane(m_table);
			// JPanel's default FlowLayout keeps the pane at this 300 by 90 size, so rows that do
			// not fit scroll inside it.
			pane.setPreferredSize(new Dimension(300, 90));
			add(pane);
		}

		public String getTitle() {
			return "Options";
		}

		public Hashtable getSelectedData() {
			Hashtable data = new Hashtable();
			data.put("options", m_table.getSelectedObjects());
			return data;
		}

		public boolean postValid() {
			// Options are optional, so this step passes with nothing selected.
			return true;
		}
	}

	public static void main(String[] args) {
		// Every Swing component is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			// Final because the anonymous listener's wizardCancelled disposes it.
			final JFrame frame = new JFrame("Order");
			Wizard wizard = new Wizard();
			// The vector holds the two steps, plans first.
			wizard.setPanelVector(new Vector(Arrays.asList(new PlanStep(), new OptionStep())));
			wizard.setIconPanel();
			wizard.addWizardListener(new IWizardListener() {
				public void wizardFinished(WizardEvent e) {
					System.out.println("plans: " + e.getDataHashtable().get("plans"));
					System.out.println("options: " + e.getDataHashtable().get("options"));
				}

				public void wizardCancelled() {
					frame.dispose();
				}

				// These callbacks are left empty but must exist to satisfy IWizardListener.
				public void wizardStarted() {
				}

				public void preShowPanel(WizardEvent e) {
				}

				public void showPanel(WizardEvent e) {
				}

				public void panelShown(WizardEvent e) {
				}

				public void postShowPanel(WizardEvent e) {
				}

				public void wizardPreFinished(WizardEvent e) {
				}

				public void wizardReloadData(WizardEvent e) {
				}
			});
			wizard.start();
			frame.getContentPane().add(wizard);
			// Closing the window disposes only this frame.
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			frame.setSize(560, 260);
			frame.setVisible(true);
		});
	}
}
