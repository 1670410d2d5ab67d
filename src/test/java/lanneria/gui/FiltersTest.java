/*
 * Checks two filtering table models. FilterTableModel is fed the Person beans from TablesTest
 * through their getter columns, and CustomAbstractTableModel is fed rows of strings, built either
 * from vectors or from arrays. A filter narrows the visible rows, and removing it brings back
 * every row except those removed while it was on. names() reads column 0 of whatever is visible,
 * and checkFilters runs the same sequence against both ways of building CustomAbstractTableModel.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

/** FilterTableModel and CustomAbstractTableModel. */
public class FiltersTest {
	/**
	 * Reads only the visible rows, since getRowCount shrinks while a filter is on.
	 */
	private static String names(javax.swing.table.TableModel model) {
		Vector v = new Vector();
		for (int i = 0; i < model.getRowCount(); i++) {
			v.add(model.getValueAt(i, 0));
		}
		return v.toString();
	}

	private FilterTableModel filterModel() {
		FilterTableModel model = new FilterTableModel();
		model.setColumnName(new String[] {"Name", "Age", "Born", "Salary"});
		model.setDataAndColumns(TablesTest.people(), new String[] {"name", "age", "born", "salary"});
		// The model is attached to a JTable before any filtering is done.
		new JTable(model);
		return model;
	}

	@Test
	public void equalityAndStringFiltersNarrowAndRemovalRestores() {
		FilterTableModel model = filterModel();
		// An equality filter on age keeps bob, the only person aged 35, and it counts as a string
		// filter.
		model.setFilter(1, Integer.valueOf(35));
		assertEquals("[bob]", names(model));
		assertTrue(model.isStringFilter());
		model.removeStringFilter();
		// After removal, both the visible count and the total are back at three.
		assertEquals(3, model.getRowCount());
		assertEquals(3, model.getTotalRows());

		// Surrounding spaces and letter case are ignored, so " ALICE " matches alice.
		model.setStringFilter(0, " ALICE ");
		assertEquals("[alice]", names(model));
		model.removeStringFilter();
		// With wildcard on, "Ca" keeps carol alone. getFilteredRows reports the visible count and
		// returns to three once the filter goes.
		model.setWildCard(true);
		model.setStringFilter(0, "Ca");
		assertEquals("[carol]", names(model));
		assertEquals(1, model.getFilteredRows());
		model.removeStringFilter();
		assertFalse(model.isStringFilter());
		assertEquals(3, model.getFilteredRows());
	}

	@Test
	public void wildcardFiltersUseRegularExpressions() {
		FilterTableModel model = filterModel();
		// An asterisk stands for any run of characters. *o* keeps names that contain o, A* keeps
		// names that start with a, *OL keeps names that end in ol, and Bob, with no asterisk, must
		// match the whole name. Case is ignored throughout.
		model.setWildCardFilter(0, "*o*");
		assertEquals("[bob, carol]", names(model));
		model.removeStringFilter();
		model.setWildCardFilter(0, "A*");
		assertEquals("[alice]", names(model));
		model.removeStringFilter();
		model.setWildCardFilter(0, "*OL");
		assertEquals("[carol]", names(model));
		model.removeStringFilter();
		model.setWildCardFilter(0, "Bob");
		assertEquals("[bob]", names(model));
	}

	@Test
	public void aRowRemovedUnderAFilterIsTheOneShown() {
		FilterTableModel model = filterModel();
		// Under the bob filter, visible row 0 is bob, so bob is deleted from the full data. The
		// others come back in their original order, carol then alice.
		model.setStringFilter(0, "bob");
		model.removeRow(0);
		model.removeStringFilter();
		assertEquals("[carol, alice]", names(model));
	}

	@Test
	public void aDateFilterKeepsRowsOfThatDay() {
		FilterTableModel model = filterModel();
		// The date filter matches the day only, so the time of day on the filter value still keeps
		// alice.
		model.setFilter(2, new GregorianCalendar(1996, Calendar.JULY, 9, 18, 30).getTime());
		assertEquals("[alice]", names(model));
		model.removeStringFilter();
		assertEquals(3, model.getRowCount());
		// bob has no date, and his cell is passed over.
		model.setWildCard(true);
		// With wildcard on, the text is matched against each date cell, and only alice's date
		// matches Tue.
		model.setFilter(2, "Tue");
		assertEquals("[alice]", names(model));
	}

	private static Vector row(String... cells) {
		return new Vector(Arrays.asList(cells));
	}

	/**
	 * START_WITH "ap" keeps apple and apricot. A FLOAT filter of 2 on price then keeps apple
	 * (1.50) and drops apricot (3.00), so filters stack, and one removeFilter clears them all.
	 */
	private static void checkFilters(CustomAbstractTableModel model) {
		model.setFilter(0, CustomAbstractTableModel.START_WITH, "ap");
		assertEquals("[apple, apricot]", names(model));
		model.setFilter(1, CustomAbstractTableModel.FLOAT, "2");
		assertEquals("[apple]", names(model));
		assertTrue(model.isFilter());
		model.removeFilter();
		assertEquals("[apple, apricot, banana]", names(model));

		// The DATE filter keeps banana alone and drops the other two rows.
		model.setFilter(2, CustomAbstractTableModel.DATE, "01/02/2026");
		assertEquals("[banana]", names(model));
		model.removeFilter();
		// Without a filter type, "3.00" on the price column keeps apricot.
		model.setFilter(1, "3.00");
		assertEquals("[apricot]", names(model));
		model.removeFilter();
		assertEquals(3, model.getRowCount());
	}

	/**
	 * Three rows, each holding name, price and date strings.
	 */
	private static Vector fruit() {
		Vector rows = new Vector();
		rows.add(row("apple", "1.50", "01/02/2026"));
		rows.add(row("apricot", "3.00", "15/03/2026"));
		rows.add(row("banana", "0.75", "01/01/2026"));
		return rows;
	}

	@Test
	public void vectorRowsFilterAndRestore() {
		CustomAbstractTableModel model = new CustomAbstractTableModel(row("Name", "Price", "Date"), fruit());
		assertEquals("Price", model.getColumnName(1));
		// Columns of string rows report String as their class.
		assertEquals(String.class, model.getColumnClass(0));
		checkFilters(model);
	}

	@Test
	public void rowsRemovedUnderAFilterStayRemovedAndTheOthersComeBack() {
		CustomAbstractTableModel model = new CustomAbstractTableModel(row("Name", "Price", "Date"), fruit());
		model.setFilter(0, CustomAbstractTableModel.START_WITH, "b");
		// Removing the only visible row deletes banana from the full data. Later filters and
		// removals, including the int-array form, work on what is left.
		model.removeRow(0);
		model.removeFilter();
		assertEquals("[apple, apricot]", names(model));
		model.setFilter(0, CustomAbstractTableModel.START_WITH, "apr");
		model.removeRow(new int[] {0});
		model.removeFilter();
		assertEquals("[apple]", names(model));

		// A model emptied by setData stays empty through filtering and restoring.
		model.setData(new Vector());
		model.setFilter(0, CustomAbstractTableModel.START_WITH, "a");
		model.removeFilter();
		assertEquals("[]", names(model));
	}

	@Test
	public void rowsFoundOrSetAreFittedToTheColumns() {
		CustomAbstractTableModel model = new CustomAbstractTableModel(row("Name", "Price", "Date"), new Vector());
		// Rows shorter than the header are padded with nulls to three cells, whether they arrive
		// through search or through setRows.
		model.search(row("cherry"));
		assertEquals("[cherry, null, null]", model.getData().get(0).toString());
		Vector rows = new Vector();
		rows.add(row("kiwi", "2.00"));
		model.setRows(rows);
		assertEquals("[kiwi, 2.00, null]", model.getData().get(0).toString());
	}

	@Test
	public void arrayRowsFilterAndRestore() {
		Object[][] rows = {{"apple", "1.50", "01/02/2026"}, {"apricot", "3.00", "15/03/2026"},
				{"banana", "0.75", "01/01/2026"}};
		CustomAbstractTableModel model = new CustomAbstractTableModel(new String[] {"Name", "Price", "Date"}, rows);
		checkFilters(model);
		// addRow takes a Vector even on a model built from arrays, and START_WITH_MIDDLE then
		// finds cherry by its prefix.
		model.addRow(row("cherry", "9.00", "01/05/2026"));
		model.setFilter(0, CustomAbstractTableModel.START_WITH_MIDDLE, "cher");
		assertEquals("[cherry]", names(model));
	}
}
