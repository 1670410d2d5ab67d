/*
 * Exercises the dual-list transfer widget. An EDualList starts with four items on the left, and
 * its add, add-all, remove and remove-all buttons and value methods move items between the two
 * sides, with per-side budgets set through the row-selection setters. Other tests plug a
 * JInfoDualList, a wrapped JList or a wrapped JTree in as a side. JUnit builds a fresh instance
 * for each test, so the listeners attached in the constructor record only that test's changes.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import com.elitecore.gui.IValueChangeListener;
import com.elitecore.gui.ValueChangeEvent;

/** EDual with EDualList, JInfoDualList, AbstractJList and AbstractJTree. */
public class EDualTest {
	/**
	 * All four items start on the left and none on the right, so every test's counts begin at "[ 4
	 * ][ 0 ]".
	 */
	private EDualList m_dual = new EDualList(Arrays.asList("a", "b", "c", "d"), null, "Available", "Chosen", null, null);
	/**
	 * Each data change is logged as type:data. The tests expect type 0 for a move to the right and
	 * 1 for a move back, as in "0:[b]".
	 */
	private Vector m_vChanges = new Vector();
	/**
	 * Holds the source of each value-change event. The first test expects one event per button
	 * click, four in all.
	 */
	private Vector m_vValueChanges = new Vector();

	public EDualTest() {
		m_dual.addEDualDataChangeListener(e -> m_vChanges.add(e.getTypeOfChange() + ":" + e.getDataChanged()));
		m_dual.addValueChangeListener(new IValueChangeListener() {
			public void valueChange(ValueChangeEvent event) {
				m_vValueChanges.add(event.getSource());
			}
		});
	}

	/**
	 * Gives the left inner component as a JList, so tests can select values directly as a user
	 * would.
	 */
	private JList leftList() {
		return (JList) m_dual.m_leftInnerComponent;
	}

	private JList rightList() {
		return (JList) m_dual.m_rightInnerComponent;
	}

	/**
	 * Joins the two total labels, so "[ 3 ][ 1 ]" means three items on the left and one on the
	 * right.
	 */
	private String counts() {
		return m_dual.m_leftTotallabel.getText() + m_dual.m_rightTotallabel.getText();
	}

	@Test
	public void theButtonsMoveItemsAndTheCountsFollow() {
		assertEquals("[ 4 ][ 0 ]", counts());
		// Selecting b and clicking add moves only b. The left keeps a, c, d in order, one type-0
		// change carries [b], and the value-change source is the dual itself.
		leftList().setSelectedValue("b", false);
		m_dual.m_addbutton.doClick();
		assertEquals("[a, c, d]", m_dual.getLeftData().toString());
		assertEquals("[b]", m_dual.getRightData().toString());
		assertEquals("[ 3 ][ 1 ]", counts());
		assertEquals("[0:[b]]", m_vChanges.toString());
		assertSame(m_dual, m_vValueChanges.get(0));

		// Add-all moves the other three. The right side then reads a, b, c, d, the starting order,
		// not the order of the moves.
		m_dual.m_addAllbutton.doClick();
		assertEquals("[ 0 ][ 4 ]", counts());
		assertEquals("[a, b, c, d]", m_dual.getRightData().toString());

		// Moving c back is logged with type 1.
		rightList().setSelectedValue("c", false);
		m_dual.m_removebutton.doClick();
		assertEquals("[c]", m_dual.getLeftData().toString());
		assertEquals("1:[c]", m_vChanges.lastElement());

		m_dual.m_removeAllbutton.doClick();
		assertEquals("[ 4 ][ 0 ]", counts());
		assertEquals(4, m_vValueChanges.size());
	}

	@Test
	public void aLeftBudgetLimitsSingleMoves() {
		// With selected left transfer, the left row selection acts as a budget of single moves.
		// Starting at 2, the first add leaves 1, the second leaves -1 rather than 0, and the third
		// add is refused.
		m_dual.setLeftTransfer(EDual.SELECTED_LEFTTRANSFER);
		m_dual.setLeftRowSelection(2);
		m_dual.addValue("a");
		assertEquals(1, m_dual.getLeftRowSelection());
		m_dual.addValue("b");
		assertEquals(-1, m_dual.getLeftRowSelection());
		m_dual.addValue("c");
		assertEquals("[a, b]", m_dual.getRightData().toString());

		// Removing one gives the budget back.
		m_dual.removeValue("a");
		// From -1 the budget goes back to 2, so c can now be added and the right becomes [b, c].
		assertEquals(2, m_dual.getLeftRowSelection());
		m_dual.addValue("c");
		assertEquals("[b, c]", m_dual.getRightData().toString());
	}

	@Test
	public void withTheMultiDefaultsAPositiveBudgetBlocksSingleMoves() {
		// With no transfer mode set, any positive budget blocks both the single add and add-all.
		// Only a budget of 0 lets the move through.
		m_dual.setLeftRowSelection(1);
		m_dual.addValue("a");
		assertEquals(0, m_dual.getRightSize());
		m_dual.m_addAllbutton.doClick();
		assertEquals(0, m_dual.getRightSize());
		m_dual.setLeftRowSelection(0);
		m_dual.addValue("a");
		assertEquals(1, m_dual.getRightSize());
	}

	@Test
	public void aRightBudgetLimitsRemovals() {
		// Adding three items under selected right transfer sets the right budget to 3. Lowering it
		// to 1 lets only the first of the two removals through, so a goes back and b stays.
		m_dual.setRightTransfer(EDual.SELECTED_RIGHTTRANSFER);
		m_dual.addValue(new Vector(Arrays.asList("a", "b", "c")));
		assertEquals(3, m_dual.getRightRowSelection());
		m_dual.setRightRowSelection(1);
		m_dual.removeValue(new Vector(Arrays.asList("a", "b")));
		assertEquals("[b, c]", m_dual.getRightData().toString());
		assertEquals("[ 2 ][ 2 ]", counts());
	}

	@Test
	public void resetAndDisableLeaveTheListsAlone() {
		m_dual.setEnabled(false);
		// Disabling turns off the buttons as well as the inner lists.
		assertTrue(!m_dual.m_addbutton.isEnabled() && !leftList().isEnabled());
		// Synchronizing to [d] puts d alone on the right. Neither this nor reset fires a data
		// change, which is why the change log stays empty.
		m_dual.synchronizeDual(new Vector(Arrays.asList("d")));
		assertEquals("[ 3 ][ 1 ]", counts());
		m_dual.reset();
		assertEquals(0, m_dual.getLeftSize() + m_dual.getRightSize());
		assertEquals("[]", m_vChanges.toString());
	}

	@Test
	public void removingFromAJInfoDualListKeepsTheSelectionInRange() {
		JInfoDualList list = new JInfoDualList();
		list.setData(Arrays.asList("x", "y", "z"));
		// Called before anything is selected; the result is not checked.
		list.getSelectedElements();
		((JList) list.getComponent()).setSelectedIndex(2);
		// Removing the selected last item moves the selection back to the previous item, y, and
		// the size drops to two.
		list.remove("z");
		assertEquals("y", list.getSelectedValue());
		assertEquals(2, list.getsize());
	}

	@Test
	public void aPlainJListCanBeTheSource() {
		EDual dual = new EDual("From", "To");
		JList list = new JList(new Object[] {"one", "two"});
		// A bare EDual takes its two sides from setSource and setDestination. Here a JList wrapped
		// in AbstractJList is the source.
		dual.setSource(new AbstractJList(list));
		JInfoDualList right = new JInfoDualList();
		dual.setDestination(right);
		list.setSelectedIndex(1);
		dual.m_addbutton.doClick();
		assertEquals("[two]", right.getAllElements().toString());
		// getAllElements wraps each item of a plain JList in a one-element list of its own.
		assertEquals("[[one], [two]]", new AbstractJList(list).getAllElements().toString());
	}

	@Test
	public void aTreeSourceGivesTheSelectedNodeAndItsDescendants() {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("plans");
		DefaultMutableTreeNode gold = new DefaultMutableTreeNode("gold");
		gold.add(new DefaultMutableTreeNode("gold-day"));
		gold.add(new DefaultMutableTreeNode("gold-night"));
		root.add(gold);
		root.add(new DefaultMutableTreeNode("silver"));
		JTree tree = new JTree(root);
		AbstractJTree source = new AbstractJTree(tree);
		EDual dual = new EDual("Plans", "Chosen");
		dual.setSource(source);
		// The JTree itself becomes the left inner component.
		assertSame(tree, dual.m_leftInnerComponent);
		assertEquals("[]", source.getSelectedElements().toString());
		tree.setSelectionPath(new TreePath(new Object[] {root, gold}));
		// Selecting gold yields gold followed by its two children, in tree order.
		assertEquals("[gold, gold-day, gold-night]", source.getSelectedElements().toString());
		// getAllElements gives the root alone, wrapped in the same way as the list items.
		assertEquals("[[plans]]", source.getAllElements().toString());
		assertEquals(gold, source.getSelectedValue());
	}
}
