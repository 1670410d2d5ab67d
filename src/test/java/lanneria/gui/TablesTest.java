/*
 * Drives JInfoTable and its models on Person beans. CustomTableModel maps each column to the bean
 * property named at the same index, formats dates and numbers, copies and pastes CSV through the
 * system clipboard, and fires a row event for each change. CustomUpdateTableModel with
 * CustomUpdateTable also tracks the rows added, edited and deleted. SerialNumberTable keeps a
 * numbered row header in step with the model. Tests that show a frame build it on the event
 * thread, and close() disposes it after each test.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

/** JInfoTable with CustomTableModel, CustomUpdateTable and SerialNumberTable. */
public class TablesTest {
	/**
	 * Property names read through Person's getters, one for each header in the same position.
	 */
	private static final String[] COLUMNS = {"name", "age", "born", "salary"};

	private JFrame m_frame;

	/**
	 * Package-visible so FiltersTest uses the same three people. bob has no birth date, and
	 * several date checks depend on that.
	 */
	static Vector people() {
		return new Vector(Arrays.asList(
				new Person("carol", 41, new GregorianCalendar(1985, Calendar.MARCH, 2).getTime(), 1234.5),
				new Person("alice", 30, new GregorianCalendar(1996, Calendar.JULY, 9).getTime(), 2000),
				new Person("bob", 35, null, 999.999)));
	}

	/**
	 * Takes the model in, so the update-table tests can pass their own subclass and have it filled
	 * the same way.
	 */
	static CustomTableModel model(CustomTableModel model) {
		model.setColumnName(new String[] {"Name", "Age", "Born", "Salary"});
		model.setDataAndColumns(people(), COLUMNS);
		return model;
	}

	/**
	 * Joins one column's visible values with single spaces.
	 */
	private static String column(CustomTableModel model, int iCol) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < model.getRowCount(); i++) {
			s.append(model.getValueAt(i, iCol)).append(' ');
		}
		return s.toString().trim();
	}

	/**
	 * Dispatches a press at the centre of the header cell on the event thread, which is where the
	 * sort headers respond.
	 */
	private void clickHeader(JTableHeader header, int iCol) throws Exception {
		Rectangle r = header.getHeaderRect(iCol);
		SwingUtilities.invokeAndWait(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false)));
	}

	@After
	public void close() {
		// Only some tests show a frame, hence the null check.
		if (m_frame != null) {
			m_frame.dispose();
		}
	}

	@Test
	public void beansAreShownByColumnAndSortedByHeaderClicks() throws Exception {
		CustomTableModel model = model(new CustomTableModel());
		JInfoTable table = new JInfoTable(model);
		table.setSortHeaders();
		SwingUtilities.invokeAndWait(() -> m_frame = GuiSupport.show(new JScrollPane(table)));
		assertEquals("Name", table.getColumnName(0));
		// Loaded rows come back ordered by name, the first column.
		assertEquals("alice bob carol", column(model, 0));
		assertEquals(Integer.valueOf(30), table.getValueAt(0, 1));

		// The first click on salary sorts ascending, with bob's 999.999 first, and the second
		// click reverses the order. The renderer then reports UP for that column.
		clickHeader(table.getTableHeader(), 3);
		assertEquals("bob carol alice", column(model, 0));
		clickHeader(table.getTableHeader(), 3);
		assertEquals("alice carol bob", column(model, 0));
		assertEquals(SortButtonRenderer.UP, ((SortButtonRenderer) table.getTableHeader().getDefaultRenderer()).getState(3));

		// After the descending sort, row 2 is bob, and getSelectedObject returns his bean.
		table.setRowSelectionInterval(2, 2);
		assertEquals("bob", ((Person) table.getSelectedObject()).getName());
	}

	@Test
	public void datesAndNumbersAreFormatted() {
		CustomTableModel model = model(new CustomTableModel());
		model.setSimpleDateFormat(new SimpleDateFormat("dd/MM/yyyy"));
		// Row 0 is alice after sorting. bob's missing date shows as "-", and salaries are printed
		// with two decimals, so 999.999 rounds to 1000.00.
		assertEquals("09/07/1996", model.getFormatedValueAt(0, 2));
		assertEquals("-", model.getFormatedValueAt(1, 2));
		assertEquals("1234.50", model.getFormatedValueAt(2, 3));
		assertEquals("1000.00", model.getFormatedValueAt(1, 3));
		assertEquals("alice", model.getFormatedValueAt(0, 0));
		// Numbers are right-aligned and dates centred.
		assertEquals(CustomTableModel.RIGHT_ALIGNMENT, model.getAlignmentType(1));
		assertEquals(CustomTableModel.CENTER_ALIGNMENT, model.getAlignmentType(2));
	}

	@Test
	public void copyAsCsvAndPasteBackThroughAConverter() throws Exception {
		CustomTableModel model = new CustomTableModel();
		model.setColumnName(new String[] {"Name", "Age"});
		model.setDataAndColumns(people(), new String[] {"name", "age"});
		JInfoTable table = new JInfoTable(model);
		// With no selection, copy writes every row as comma-separated values, one line per row,
		// with no trailing newline.
		table.doCopy();
		String csv = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertEquals("alice,30\nbob,35\ncarol,41", csv);

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("dave,50\nerin,22\n"), null);
		table.setPasteAllowed(true);
		// The pasted text is split into rows of string cells and passed to this converter, whose
		// beans replace all of the table's rows. The trailing newline adds no row.
		table.setCollectionInfo(rows -> {
			Vector people = new Vector();
			for (Iterator it = rows.iterator(); it.hasNext();) {
				Vector row = (Vector) it.next();
				people.add(new Person((String) row.get(0), Integer.parseInt((String) row.get(1)), null, 0));
			}
			return people;
		});
		table.doPaste();
		assertEquals("dave erin", column(model, 0));
		assertEquals("50 22", column(model, 1));

		// A clipboard without text leaves the rows as they are.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[0];
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return false;
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				throw new UnsupportedFlavorException(flavor);
			}
		}, null);
		table.doPaste();
		assertEquals("dave erin", column(model, 0));
	}

	@Test
	public void aRightPressShowsTheCopyMenu() throws Exception {
		JInfoTable table = new JInfoTable(model(new CustomTableModel()));
		SwingUtilities.invokeAndWait(() -> {
			m_frame = GuiSupport.show(new JScrollPane(table));
			// A right-button press flagged as a popup trigger, sent once the frame is showing.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
		});
		// The popup can appear after a later event, so the test polls for it and then hides it.
		assertTrue(GuiSupport.waitFor(() -> table.getPopupMenu().isVisible()));
		SwingUtilities.invokeAndWait(() -> table.getPopupMenu().setVisible(false));
	}

	@Test
	public void rowsAddedAndRemovedAreReportedAtTheirOwnIndexes() {
		CustomTableModel model = new CustomTableModel();
		model.setColumnName(new String[] {"Name"});
		model.setColumns(new String[] {"name"});
		Vector events = new Vector();
		// TableModelEvent uses type 1 for insert and -1 for delete.
		model.addTableModelListener(e -> events.add(e.getType() + ":" + e.getFirstRow() + "-" + e.getLastRow()));
		for (Object person : people()) {
			model.addRow(person);
		}
		model.removeRow(0);
		model.removeRow(new int[] {0, 1});
		// Each row is reported at its own index. The two-row removal goes from the higher index
		// down, so the events read 1 then 0.
		assertEquals("[1:0-0, 1:1-1, 1:2-2, -1:0-0, -1:1-1, -1:0-0]", events.toString());
		assertEquals(0, model.getRowCount());
	}

	@Test
	public void columnsWithoutAGetterOrSetterKeepTheOthersInPlace() {
		CustomTableModel model = new CustomTableModel();
		model.setColumnName(new String[] {"Nickname", "Kind", "Name", "Age"});
		// Person has no nickname property, and class has only the getter every object inherits.
		// name and age still read and write at their own positions.
		model.setDataAndColumns(people(), new String[] {"nickname", "class", "name", "age"});
		assertEquals("carol alice bob", column(model, 2));
		model.setValueAt("cora", 0, 2);
		// This setValueAt form names the property rather than the column index.
		model.setValueAt(0, "age", Integer.valueOf(42));
		assertEquals("cora 42", model.getValueAt(0, 2) + " " + model.getValueAt(0, 3));

		model.setDataAndColumns(people(), new String[] {"age", "name"});
		model.setValueAt("zed", 0, 1);
		// With age first, the name column is column 1.
		assertEquals("zed", model.getValueAt(0, 1));
	}

	@Test
	public void updateTableTracksAddedModifiedAndDeletedRows() {
		CustomUpdateTableModel model = new CustomUpdateTableModel();
		model(model);
		CustomUpdateTable table = new CustomUpdateTable(model);
		Person dave = new Person("dave", 50, null, 0);
		// An added row goes to the end, row 3, and is listed by getAddedRows.
		model.addRow(dave);
		assertEquals(Arrays.asList(dave), new Vector(table.getAddedRows()));

		// The string "31" is converted to the int age 31, and alice is listed as modified.
		model.setValueAt("31", 0, 1);
		assertEquals(31, ((Person) model.getObjectAt(0)).getAge());
		assertEquals("[alice]", table.getModifiedRows().toString());

		// Removing a loaded row keeps it in place with * put before the name as a deletion mark.
		// It moves from the modified list to the deleted list, and the row count stays at four.
		model.removeRow(0);
		assertEquals("* alice", ((Person) model.getObjectAt(0)).getName());
		assertEquals("[* alice]", table.getDeletedRows().toString());
		assertTrue(table.getModifiedRows().isEmpty());
		assertEquals(4, model.getRowCount());

		// Removing the added row drops it outright and takes it off the added list.
		model.removeRow(3);
		assertEquals(3, model.getRowCount());
		assertTrue(table.getAddedRows().isEmpty());

		table.resetAll();
		model.setEditable(true, 1);
		assertTrue(table.isCellEditable(0, 1));
		// Turning off editing for the whole table overrides the per-column setting.
		table.setTableEditable(false);
		assertFalse(table.isCellEditable(0, 1));
		assertTrue(table.getDeletedRows().isEmpty());
	}

	@Test
	public void anAddedRowEditedAfterAnEarlierRowWentIsOnlyAdded() {
		CustomUpdateTableModel model = new CustomUpdateTableModel();
		model(model);
		Person dave = new Person("dave", 50, null, 0);
		model.addRow(dave);
		// bob has no date of birth, so with that as the mark column his row goes outright.
		model.setDeleteMarkColumn(2);
		model.removeRow(1);
		// After bob's removal dave is at row 2. Editing him changes the bean, but as an added row
		// he is not listed as modified.
		model.setValueAt("51", 2, 1);
		assertEquals(51, dave.getAge());
		assertTrue(model.getModifiedRows().isEmpty());
		assertEquals("[dave]", model.getAddedRows().toString());
	}

	@Test
	public void serialNumbersFollowRowsAddedAndRemoved() {
		CustomTableModel model = new CustomTableModel();
		model.setColumnName(new String[] {"Name"});
		JInfoTable table = new JInfoTable(model);
		// Shares the model and table. Its row header is a JList of row numbers starting at 1, so
		// index 2 holds 3.
		SerialNumberTable serial = new SerialNumberTable(model, table);
		serial.setColumns(new String[] {"name"});
		serial.setData(people());
		JList header = (JList) serial.getRowHeader().getView();
		assertEquals(3, header.getModel().getSize());
		assertEquals(Integer.valueOf(3), header.getModel().getElementAt(2));

		// Rows added or removed through the model alone keep the header size equal to the row
		// count.
		model.addRow(new Person("dave", 1, null, 0));
		assertEquals(4, header.getModel().getSize());
		model.removeRow(new int[] {0, 1});
		assertEquals(2, header.getModel().getSize());
		assertEquals(2, table.getRowCount());
	}

	@Test
	public void anEmptyTableCopiesNothingAndAMissingRowIsNull() throws Exception {
		JInfoTable table = new JInfoTable();
		// An empty table copies an empty string, and the selection queries give null and an empty
		// collection.
		table.doCopy();
		assertEquals("", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		assertNull(table.getSelectedObject());
		assertTrue(table.getSelectedObjects().isEmpty());
	}
}
