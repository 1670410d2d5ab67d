package lanneria.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: finding components in a window, showing one in a frame, and answering the
 * JOptionPane that a path shows.
 */
public class GuiSupport {
	/** Every component of the given type under the container, in tree order. */
	public static Vector find(Container container, Class type) {
		Vector found = new Vector();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(c);
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	public static AbstractButton button(Container container, String strText) {
		for (Object b : find(container, AbstractButton.class)) {
			if (strText.equals(((AbstractButton) b).getText())) {
				return (AbstractButton) b;
			}
		}
		throw new AssertionError("no button " + strText);
	}

	public static JFrame show(Component component) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(component);
		frame.pack();
		frame.setVisible(true);
		return frame;
	}

	/** Waits until queued events have run. */
	public static void flush() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/**
	 * Clicks the button on the event thread, as a user does, and returns once its action, and any
	 * modal dialog that the action shows, is done.
	 */
	public static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/** Waits, for at most ten seconds, until the condition holds on the event thread. */
	public static boolean waitFor(BooleanSupplier condition) throws Exception {
		boolean[] held = new boolean[1];
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			SwingUtilities.invokeAndWait(() -> held[0] = condition.getAsBoolean());
			if (held[0] || System.currentTimeMillis() > end) {
				return held[0];
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Answers the next message dialog by pressing the button with the given text, and keeps the
	 * text of its labels.
	 */
	public static class Answer extends Thread {
		private final String m_strButton;
		public volatile String m_strMessage;
		public volatile String m_strTitle;

		public Answer(String strButton) {
			m_strButton = strButton;
			setDaemon(true);
			start();
		}

		public void run() {
			long end = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < end) {
				for (Window w : Window.getWindows()) {
					// A dialog is made visible, and its COMPONENT_SHOWN event queued, under the tree
					// lock. JOptionPane resets its value on that event, so the click below must be
					// queued after it, or a Yes is read as a close.
					boolean bShowing;
					synchronized (w.getTreeLock()) {
						bShowing = w.isShowing();
					}
					if (w instanceof JDialog && bShowing && !find((Container) w, JOptionPane.class).isEmpty()) {
						StringBuffer text = new StringBuffer();
						for (Object l : find((Container) w, JLabel.class)) {
							if (((JLabel) l).getText() != null) {
								text.append(((JLabel) l).getText());
							}
						}
						m_strMessage = text.toString();
						m_strTitle = ((JDialog) w).getTitle();
						AbstractButton b = button((Container) w, m_strButton);
						SwingUtilities.invokeLater(b::doClick);
						return;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		/** Waits for the dialog to have been answered and returns its message. */
		public String message() throws InterruptedException {
			join(10000);
			return m_strMessage;
		}
	}
}
