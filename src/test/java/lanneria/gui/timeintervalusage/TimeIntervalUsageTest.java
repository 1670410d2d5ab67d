/*
 * Exercises TimeIntervalUsageMain, a dialog for entering time intervals per weekday with a numeric
 * value. The constructor finds its widgets, and the tests then drive them directly. They pick days
 * in the multi-select combo, type times into the two TimeFields, set the value field and click
 * Add, Delete and Reset. rows flattens the table into "day start-end value;" text so each test
 * compares the whole table at once. The last test shows the modal dialog and checks that
 * getDataVector gives the entries after OK and null after Cancel; every test disposes the dialog.
 */
package lanneria.gui.timeintervalusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Test;

import com.elitecore.gui.EliteMultiSelectComboBox;

import lanneria.gui.GuiSupport;

/** TimeIntervalUsageMain as its main builds it. */
public class TimeIntervalUsageTest {
	private TimeIntervalUsageMain m_dialog = new TimeIntervalUsageMain();
	private EliteMultiSelectComboBox m_days;
	private TimeField m_start;
	private TimeField m_end;
	private JTextField m_value;
	private JTable m_table;

	/**
	 * The text fields are told apart by their content. The TimeField whose tooltip starts with
	 * "Start" is the start time and the other TimeField is the end time. The plain field holding
	 * "12345" when built is the value field.
	 */
	public TimeIntervalUsageTest() {
		m_dialog.setSize(450, 350);
		m_days = (EliteMultiSelectComboBox) GuiSupport.find(m_dialog.getContentPane(), EliteMultiSelectComboBox.class).get(0);
		m_table = (JTable) GuiSupport.find(m_dialog.getContentPane(), JTable.class).get(0);
		for (Object o : GuiSupport.find(m_dialog.getContentPane(), JTextField.class)) {
			JTextField field = (JTextField) o;
			if (field instanceof TimeField) {
				if (field.getToolTipText().startsWith("Start")) {
					m_start = (TimeField) field;
				} else {
					m_end = (TimeField) field;
				}
			} else if ("12345".equals(field.getText())) {
				m_value = field;
			}
		}
	}

	@After
	public void close() {
		m_dialog.dispose();
	}

	/** Types a time the way the field lets a user: each digit deleted, then typed again. */
	private static void type(TimeField field, String strTime) throws Exception {
		// Each digit is replaced in place by removing the character at i and inserting the new one
		// at the same spot; colon positions are skipped, so for "08:00:00" positions 2 and 5 are
		// never touched.
		Document doc = field.getDocument();
		for (int i = 0; i < strTime.length(); i++) {
			if (strTime.charAt(i) != ':') {
				doc.remove(i, 1);
				doc.insertString(i, strTime.substring(i, i + 1), null);
			}
		}
		// Confirms that the field accepted every digit.
		assertEquals(strTime, field.getText());
	}

	private void pickDay(String strDay) {
		// Items are JCheckBoxes and selecting one by index toggles it, so a second pickDay for the
		// same day unpicks it, as the first test relies on.
		for (int i = 0; i < m_days.getItemCount(); i++) {
			Object item = m_days.getItemAt(i);
			if (item instanceof JCheckBox && ((JCheckBox) item).getText().equals(strDay)) {
				m_days.setSelectedIndex(i);
			}
		}
	}

	private AbstractButton button(String strText) {
		return GuiSupport.button(m_dialog.getContentPane(), strText);
	}

	/**
	 * Joins columns 0 to 3 of each row as "day start-end value;", for example "Monday
	 * 08:00:00-12:00:00 123456;".
	 */
	private String rows() {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < m_table.getRowCount(); i++) {
			s.append(m_table.getValueAt(i, 0)).append(' ').append(m_table.getValueAt(i, 1)).append('-')
					.append(m_table.getValueAt(i, 2)).append(' ').append(m_table.getValueAt(i, 3)).append(';');
		}
		return s.toString();
	}

	private void add(String strStart, String strEnd) throws Exception {
		type(m_start, strStart);
		type(m_end, strEnd);
		GuiSupport.click(button("Add"));
	}

	@Test
	public void pickedDaysEnableAddAndAddInsertsOneRowPerDayInOrder() throws Exception {
		assertEquals("00:00:00", m_start.getText());
		pickDay("Wednesday");
		pickDay("Monday");
		assertTrue(button("Add").isEnabled());
		pickDay("Wednesday");
		pickDay("Monday");
		// Unpicking both days disables Add again; the next two calls pick them back.
		assertFalse(button("Add").isEnabled());
		pickDay("Wednesday");
		pickDay("Monday");

		m_value.setText("123456");
		add("08:00:00", "12:00:00");
		// One row per picked day, ordered by weekday rather than pick order: Monday comes first
		// though Wednesday was picked first.
		assertEquals("Monday 08:00:00-12:00:00 123456;Wednesday 08:00:00-12:00:00 123456;", rows());
		// Unpicking Wednesday leaves only Monday, and the earlier interval sorts ahead of the
		// existing Monday row.
		pickDay("Wednesday");
		add("06:30:00", "08:00:00");
		assertEquals("Monday 06:30:00-08:00:00 123456;Monday 08:00:00-12:00:00 123456;"
				+ "Wednesday 08:00:00-12:00:00 123456;", rows());
		assertTrue(m_dialog.isTableChanged());
	}

	@Test
	public void overlappingReversedAndInvalidEntriesAreRefused() throws Exception {
		pickDay("Friday");
		m_value.setText("123456");
		add("08:00:00", "12:00:00");

		GuiSupport.Answer answer = new GuiSupport.Answer("OK");
		// The interval from 11:00 to 13:00 overlaps the one from 08:00 to 12:00 on Friday, and the
		// message names the existing interval.
		add("11:00:00", "13:00:00");
		assertEquals("Time intervals overlap at Friday Start:08:00:00, End:12:00:00", answer.message());

		answer = new GuiSupport.Answer("OK");
		add("13:00:00", "12:30:00");
		assertEquals("Start time should be less than end time.", answer.message());

		// The five-digit text the field started with is refused with the dialog's own
		// invalid-value message; the table still holds only the first row.
		m_value.setText("12345");
		answer = new GuiSupport.Answer("OK");
		add("13:00:00", "14:00:00");
		assertEquals(m_dialog.getInvalidValueMessage(), answer.message());
		assertEquals("Friday 08:00:00-12:00:00 123456;", rows());
	}

	@Test
	public void deleteAndResetClearEntries() throws Exception {
		pickDay("Tuesday");
		m_value.setText("123456");
		add("01:00:00", "02:00:00");
		add("03:00:00", "04:00:00");
		// Delete stays disabled until a row is selected.
		assertFalse(button("Delete").isEnabled());
		m_table.setRowSelectionInterval(0, 0);
		assertTrue(button("Delete").isEnabled());

		// Answering No keeps both rows; message() is called to collect the dialog before the count
		// is checked.
		GuiSupport.Answer answer = new GuiSupport.Answer("No");
		GuiSupport.click(button("Delete"));
		answer.message();
		assertEquals(2, m_table.getRowCount());

		answer = new GuiSupport.Answer("Yes");
		GuiSupport.click(button("Delete"));
		assertTrue(answer.message().startsWith("Are you sure"));
		assertEquals("Tuesday 03:00:00-04:00:00 123456;", rows());
		assertFalse(button("Delete").isEnabled());

		// Reset returns the times to zero, the value to "0" and clears the picked days but keeps
		// the rows; reset() then empties the table.
		GuiSupport.click(button("Reset"));
		assertEquals("00:00:00", m_start.getText());
		assertEquals("00:00:00", m_end.getText());
		assertEquals("0", m_value.getText());
		assertTrue(((JCheckBox) m_days.getItemAt(1)).isSelected() == false);
		m_dialog.reset();
		assertEquals(0, m_table.getRowCount());
	}

	@Test
	public void loadedEntriesComeBackAfterOkButNotAfterCancel() throws Exception {
		Vector entries = new Vector();
		entries.add(new TimeIntervalUsageData("Sunday", "10:00:00", "11:00:00", "1234567"));
		entries.add(new TimeIntervalUsageData("Monday", "09:00:00", "10:00:00", "7654321"));
		// Loaded entries do not count as a change, and they are shown ordered by weekday with
		// Monday before Sunday.
		m_dialog.loadEntries(entries);
		assertFalse(m_dialog.isTableChanged());
		assertEquals("Monday 09:00:00-10:00:00 7654321;Sunday 10:00:00-11:00:00 1234567;", rows());

		showAndPress("OK");
		Vector data = m_dialog.getDataVector();
		assertEquals(2, data.size());
		// getDataVector follows the table order, so the first entry is the Monday one ending at
		// 10:00:00.
		assertEquals("Monday", ((TimeIntervalUsageData) data.get(0)).getDay());
		assertEquals("10:00:00", ((TimeIntervalUsageData) data.get(0)).getEndTime());

		showAndPress("Cancel");
		assertNull(m_dialog.getDataVector());
	}

	/** Shows the modal dialog as main does and presses one of its buttons. */
	private void showAndPress(String strButton) throws Exception {
		// setVisible on a modal dialog blocks, so it is queued with invokeLater; the test thread
		// waits until the dialog shows, clicks, then flushes pending events before checking that
		// it has closed.
		SwingUtilities.invokeLater(() -> m_dialog.setVisible(true));
		assertTrue(GuiSupport.waitFor(m_dialog::isShowing));
		GuiSupport.click(button(strButton));
		GuiSupport.flush();
		assertFalse(m_dialog.isVisible());
	}
}
