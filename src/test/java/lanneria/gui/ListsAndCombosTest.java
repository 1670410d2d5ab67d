/*
 * Checks the list and combo widgets that show items through an optional display method. JInfoList
 * keeps items sorted and drops duplicates and nulls. JInfoComboBox keeps items in the order given.
 * EComboBox holds row vectors, showing one column and reading back another. The shown helpers ask
 * the cell renderer for its label text, so the tests check what a user would see rather than the
 * stored object.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

/** JInfoList, JInfoListModel, JInfoComboBox, JInfoComboCellRenderer and EComboBox. */
public class ListsAndCombosTest {
	/**
	 * Renders item i as unselected and unfocused and returns the label text.
	 */
	private static String shown(JList list, int i) {
		Component c = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false);
		return ((JLabel) c).getText();
	}

	/**
	 * The renderer is handed a fresh JList and the value, so the text depends only on the renderer
	 * and the value.
	 */
	private static String shown(JComboBox combo, ListCellRenderer renderer, Object value) {
		return ((JLabel) renderer.getListCellRendererComponent(new JList(), value, 0, false, false)).getText();
	}

	/**
	 * The two people named alice compare equal under Person.compareTo, which is what the
	 * uniqueness checks rely on.
	 */
	private static Vector people() {
		return new Vector(Arrays.asList(new Person("carol", 1, null, 0), new Person("alice", 2, null, 0),
				new Person("bob", 3, null, 0), new Person("alice", 9, null, 0)));
	}

	@Test
	public void infoListKeepsSortedUniqueItemsShownThroughTheMethod() throws Exception {
		// Four people become three items. Sorted by name, the first alice (age 2) comes first and
		// bob second, each shown by age.
		JInfoList list = new JInfoList(people(), Person.class.getMethod("getAge"));
		assertEquals(3, list.getModel().getSize());
		assertEquals("2", shown(list, 0));
		assertEquals("3", shown(list, 1));
		// aaron sorts first and shows as 7. The null is not added: once aaron is removed, the size
		// is back at three.
		list.addItem(new Person("aaron", 7, null, 0));
		list.addItem(null);
		assertEquals("7", shown(list, 0));
		list.removeItem(list.getModel().getElementAt(0));
		assertEquals(3, list.getModel().getSize());
		assertEquals(1, ((JInfoListModel) list.getModel()).indexOf(list.getModel().getElementAt(1)));
	}

	@Test
	public void anAddedItemIsAnnouncedAtItsSortedPlaceAndOnlyOnce() {
		JInfoList list = new JInfoList();
		list.setData(Arrays.asList("b", "d"));
		Vector added = new Vector();
		list.getModel().addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				added.add(Integer.valueOf(e.getIndex0()));
			}

			public void intervalRemoved(ListDataEvent e) {
			}

			public void contentsChanged(ListDataEvent e) {
			}
		});
		// Adding a reports one interval at index 0, its sorted place. Adding b, which is already
		// present, reports nothing.
		list.addItem("a");
		list.addItem("b");
		assertEquals("[0]", added.toString());
	}

	@Test
	public void withoutAMethodEachItemIsShownAsItself() {
		// With no display method, items are shown as themselves, sorted. The combo renderer shows
		// null as an empty string.
		JInfoList list = new JInfoList();
		list.setData(Arrays.asList("pear", "apple"));
		assertEquals("apple", shown(list, 0));
		assertEquals("pear", shown(list, 1));
		JInfoComboCellRenderer renderer = new JInfoComboCellRenderer();
		assertEquals("pear", shown(null, renderer, "pear"));
		assertEquals("", shown(null, renderer, null));
	}

	@Test
	public void aComboBuiltWithDataHoldsIt() throws Exception {
		// Unlike JInfoList, the combo keeps both alices and the order given. Changing the display
		// method changes the text for the same item.
		JInfoComboBox combo = new JInfoComboBox(people(), Person.class.getMethod("getName"));
		assertEquals(4, combo.getItemCount());
		assertEquals("carol", shown(combo, combo.getRenderer(), combo.getItemAt(0)));
		combo.setDisplayMethod(Person.class.getMethod("getAge"));
		assertEquals("3", shown(combo, combo.getRenderer(), combo.getItemAt(2)));
		assertEquals(2, new JInfoComboBox(Arrays.asList("x", "y")).getItemCount());
		// Built with only a method, the combo starts empty and setData fills it.
		JInfoComboBox empty = new JInfoComboBox(Person.class.getMethod("getName"));
		empty.setData(Arrays.asList(new Person("dave", 4, null, 0)));
		assertEquals("dave", shown(empty, empty.getRenderer(), empty.getItemAt(0)));
	}

	@Test
	public void eComboShowsAColumnAndReadsAnother() {
		Vector rows = new Vector();
		rows.add(new Vector(Arrays.asList("C1", "Alice")));
		rows.add(new Vector(Arrays.asList("C2", "Bob")));
		// Shows column 2, counted from 1, so Alice is displayed, while getData(1) reads column 1
		// of the selected row.
		EComboBox combo = new EComboBox(rows, 2);
		assertEquals("Alice", combo.getItemAt(0));
		assertEquals("C1", combo.getData(1));
		assertFalse(combo.isModified());

		// Finds the row whose column 1 is C2 and selects it, which marks the combo as modified.
		combo.setSelectedObject(1, "C2");
		assertEquals("Bob", combo.getSelectedItem());
		assertTrue(combo.isModified());
		assertTrue(combo.isModified("Alice"));
		// The two-argument form compares the value with the given column of the selection. C2 is
		// in column 1, so that is unmodified, but column 2 holds Bob.
		assertFalse(combo.isModified("C2", 1));
		assertTrue(combo.isModified("C2", 2));
		// Setting the save column makes the no-argument getData read column 1.
		combo.m_saveColumn = 1;
		assertEquals("C2", combo.getData());
		// Looks up the row whose column 1 is C1 and returns its column 2, Alice.
		assertEquals("Alice", combo.getObjectValue("C1", 1, 2));
		assertEquals("Bob", combo.getObjectValue(2, 2));

		// Selects the row that holds C1 in the save column.
		combo.setData("C1");
		assertEquals("Alice", combo.getSelectedItem());
		combo.setSelectedIndex(-1);
		// With nothing selected, getData gives the string -1.
		assertEquals("-1", combo.getData(1));
	}

	@Test
	public void eComboTakesNewRowsAndANoneEntry() {
		// The no-argument combo shows column 1 of each row. addNone adds a -1 entry, and a lookup
		// that finds no row returns an empty string.
		EComboBox combo = new EComboBox();
		Vector rows = new Vector();
		rows.add(new Vector(Arrays.asList("G1", "Gold")));
		combo.setData(rows);
		assertEquals("G1", combo.getItemAt(0));
		combo.addNone();
		assertEquals(2, combo.getItemCount());
		assertEquals("-1", combo.getItemAt(1));
		assertEquals("", combo.getObjectValue("Silver", 2, 1));
	}

	@Test
	public void aComboBuiltOnRowsShowsTheirFirstColumnAndLeavesThemAlone() {
		Vector rows = new Vector();
		rows.add(new Vector(Arrays.asList("G1", "Gold")));
		// Shows the first column. addNone appends a <None> row to the caller's vector itself, and
		// a later setData with a new vector leaves that vector at two rows.
		EComboBox combo = new EComboBox(rows);
		assertEquals("G1", combo.getItemAt(0));
		combo.addNone();
		assertEquals(2, rows.size());
		assertEquals("[<None>]", rows.get(1).toString());
		combo.setData(new Vector());
		assertEquals(2, rows.size());
	}

	@Test
	public void aComboBuiltWithAColumnNotesASelectionChange() {
		EComboBox combo = new EComboBox(1);
		Vector rows = new Vector();
		rows.add(new Vector(Arrays.asList("G1", "Gold")));
		rows.add(new Vector(Arrays.asList("S1", "Silver")));
		combo.setData(rows);
		// Even after the flag is cleared, a new selection marks the combo as modified.
		combo.setItemSelectionChanged(false);
		combo.setSelectedIndex(1);
		assertTrue(combo.isModified());
	}
}
