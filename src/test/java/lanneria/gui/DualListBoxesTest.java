/*
 * Builds a dual-list control over three colours and finds its buttons and its two count fields by
 * type. A button is pressed by matching its icon.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;

import org.junit.Test;

import com.elitecore.gui.EliteTextField;

public class DualListBoxesTest {
	private DefaultListModel m_left = new DefaultListModel();
	private DefaultListModel m_right = new DefaultListModel();
	private JList m_leftList;
	private Vector m_vButtons;
	private Vector m_vCounts;

	public DualListBoxesTest() {
		for (String s : new String[] {"red", "green", "blue"}) {
			m_left.addElement(s);
		}
		m_leftList = new JList(m_left);
		DualListBoxes boxes = new DualListBoxes(m_leftList, new JList(m_right), "Colours", "Picked");
		m_vButtons = GuiSupport.find(boxes, JButton.class);
		m_vCounts = GuiSupport.find(boxes, EliteTextField.class);
	}

	private void press(int i) {
		// Index 0 is add, 1 remove, 2 add all and 3 remove all.
		Icon icon = new Icon[] {DualListBoxes.ADD_ICON, DualListBoxes.REMOVE_ICON, DualListBoxes.ADDALL_ICON,
				DualListBoxes.REMOVEALL_ICON}[i];
		for (Object b : m_vButtons) {
			if (((JButton) b).getIcon() == icon) {
				((JButton) b).doClick();
			}
		}
	}

	private String counts() {
		// Counts read as left/right.
		return ((EliteTextField) m_vCounts.get(0)).getText() + "/" + ((EliteTextField) m_vCounts.get(1)).getText();
	}

	@Test
	public void theFourButtonsMoveItemsAndTheCountsFollow() {
		m_leftList.setSelectedIndices(new int[] {0, 2});
		// Selecting red and blue, indices 0 and 2, moves both right, leaving counts of 1/2.
		press(0);
		assertEquals("[green]", m_left.toString());
		assertEquals("[red, blue]", m_right.toString());
		assertEquals("1/2", counts());

		press(1);
		assertEquals("[green, red]", m_left.toString());
		assertEquals("2/1", counts());

		press(2);
		assertEquals("[blue, green, red]", m_right.toString());
		assertEquals("0/3", counts());

		press(3);
		assertEquals("3/0", counts());
		assertEquals("[blue, green, red]", m_left.toString());
	}

	@Test
	public void theCountFieldsTakeDigitsOnly() {
		EliteTextField count = (EliteTextField) m_vCounts.get(0);
		count.setText("12a");
		// A single non-digit makes the whole string be dropped, so the field stays empty instead
		// of keeping "12".
		assertEquals("", count.getText());
		count.setText("12");
		assertEquals("12", count.getText());
	}
}
