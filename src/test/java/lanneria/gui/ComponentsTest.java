/*
 * JUnit tests that build Swing components off screen and drive them directly, through doLayout,
 * doClick and direct renderer calls. They then check positions, text and enabled state.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import com.elitecore.gui.EliteArrowButton;

/** FormLayout, AbstractSpinText, the cell renderers and NonEditableTextField. */
public class ComponentsTest {
	/** A spinner over a number, as a caller writes one. */
	static class NumberSpin extends AbstractSpinText {
		/**
		 * The spinner starts at "5", so two up clicks give "7" and a down click gives "6".
		 */
		NumberSpin() {
			super(new JTextField("5", 4));
		}

		/**
		 * Both methods parse the whole text as an int and write back the changed value.
		 */
		protected void incrementText() {
			setText(String.valueOf(Integer.parseInt(getText()) + 1));
		}

		protected void decrementText() {
			setText(String.valueOf(Integer.parseInt(getText()) - 1));
		}

		/**
		 * m_text is the field handed to the superclass constructor and inherited from it.
		 */
		public String getText() {
			return m_text.getText();
		}

		public void setText(String strText) {
			m_text.setText(strText);
		}
	}

	@Test
	public void formLayoutAlignsLabelsAndFieldsInTwoColumns() {
		JPanel panel = new JPanel();
		// The asserts below treat 4 as the gap between a label and its field and 6 as the gap
		// between rows.
		FormLayout layout = new FormLayout(4, 6);
		panel.setLayout(layout);
		JLabel shortLabel = new JLabel("Age");
		JLabel longLabel = new JLabel("Customer name");
		JTextField small = new JTextField(3);
		JTextField wide = new JTextField(15);
		layout.addRow(panel, shortLabel, small);
		layout.addRow(panel, longLabel, wide);
		panel.setSize(400, 200);
		panel.doLayout();

		// Labels of different lengths share a right edge, so they are right-aligned, and their
		// fields share a left edge.
		assertEquals(shortLabel.getX() + shortLabel.getWidth(), longLabel.getX() + longLabel.getWidth());
		assertEquals(small.getX(), wide.getX());
		assertEquals(longLabel.getX() + longLabel.getWidth() + 4, wide.getX());
		assertEquals(small.getY() + small.getHeight() + 6, wide.getY());
		assertEquals(shortLabel.getY(), small.getY());
		// The block runs from the longest label's left edge to the widest field's right edge; the
		// next assert checks that it is centred in the 400-pixel panel.
		int block = wide.getX() + wide.getWidth() - longLabel.getX();
		assertEquals((400 - block) / 2, longLabel.getX());
		assertTrue(layout.minimumLayoutSize(panel).width <= block);

		// A label followed by a component of another constraint is a row without a field.
		JLabel note = new JLabel("Note");
		panel.add(note, FormLayout.LABEL);
		panel.add(new JLabel("aside"), "ASIDE");
		panel.doLayout();
		// The note is placed on a new row below the last field.
		assertTrue(note.getY() > wide.getY());
	}

	@Test
	public void spinArrowsIncrementAndDecrement() {
		NumberSpin spin = new NumberSpin();
		// The asserts rely on the first button found raising the value and the second lowering it.
		Vector arrows = GuiSupport.find(spin, EliteArrowButton.class);
		assertEquals(2, arrows.size());
		((EliteArrowButton) arrows.get(0)).doClick();
		((EliteArrowButton) arrows.get(0)).doClick();
		assertEquals("7", spin.getText());
		((EliteArrowButton) arrows.get(1)).doClick();
		assertEquals("6", spin.getText());
		spin.setEnabled(false);
		// Disabling the spinner disables both its text field and the up arrow.
		assertFalse(spin.getTextField().isEnabled() || ((EliteArrowButton) arrows.get(0)).isEnabled());
	}

	private static String render(javax.swing.table.TableCellRenderer renderer, Object value) {
		// The 1x1 table only gives the renderer a table to render into.
		JTable table = new JTable(1, 1);
		return ((JLabel) renderer.getTableCellRendererComponent(table, value, false, false, 0, 0)).getText();
	}

	@Test
	public void tableRenderersShowTheirValues() {
		ImageIcon tick = new ImageIcon();
		BooleanValueTableCellRenderer yesNo = new BooleanValueTableCellRenderer("Yes", "No", tick, null);
		// Only Boolean.TRUE gives the true text and icon; the string "true" counts as false, and
		// the default renderer shows null as "False".
		assertEquals("Yes", render(yesNo, Boolean.TRUE));
		assertSame(tick, yesNo.getIcon());
		assertEquals("No", render(yesNo, "true"));
		assertEquals("False", render(new BooleanValueTableCellRenderer(), null));

		IntegerValueTableCellRenderer ints = new IntegerValueTableCellRenderer();
		assertEquals("42", render(ints, Integer.valueOf(42)));
		// Zero and null both show as "--".
		assertEquals("--", render(ints, Integer.valueOf(0)));
		assertEquals("--", render(ints, null));

		FloatValueTableCellRenderer floats = new FloatValueTableCellRenderer();
		assertEquals("12.50", render(floats, "12.50"));
		// "0.00" and null show as "Unlimited", while other strings appear as given.
		assertEquals("Unlimited", render(floats, "0.00"));
		assertEquals("Unlimited", render(floats, null));
	}

	@Test
	public void listRenderersShowAColumnOrTheRowNumber() {
		DefaultListModel model = new DefaultListModel();
		model.addElement(new Vector(Arrays.asList("C1", "Alice")));
		JList list = new JList(model);
		AppListCellRenderer app = new AppListCellRenderer(list, 2);
		// The value passed is null, yet the text comes from row 0 of the list model. Column 2
		// gives "Alice" and column 1 gives "C1", so columns count from 1.
		Component c = app.getListCellRendererComponent(list, null, 0, false, false);
		assertEquals("Alice", ((JLabel) c).getText());
		app.setDisplayColumn(1);
		assertEquals("C1", ((JLabel) app.getListCellRendererComponent(list, null, 0, true, false)).getText());

		JTable table = new JTable(2, 1);
		RowHeaderRenderer header = new RowHeaderRenderer(table);
		// The row header shows its value's text, and an empty string for null.
		assertEquals("2", ((JLabel) header.getListCellRendererComponent(list, Integer.valueOf(2), 1, false, false)).getText());
		assertEquals("", ((JLabel) header.getListCellRendererComponent(list, null, 1, false, false)).getText());
	}

	@Test
	public void nonEditableFieldShowsButRefusesEdits() {
		// Both constructors give a field that cannot be edited.
		NonEditableTextField field = new NonEditableTextField("fixed", 10);
		assertEquals("fixed", field.getText());
		assertFalse(field.isEditable());
		assertFalse(new NonEditableTextField().isEditable());
	}
}
