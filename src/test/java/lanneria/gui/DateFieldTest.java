/*
 * Text goes straight into the field's document, and a focus-lost event is fired by hand. The tests
 * then compare the document text, which is what the user sees, with getText, the value the field
 * reports.
 */
package lanneria.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.Test;

/** DateField with DateDocument and MaskDocument, and EPlainDocument. */
public class DateFieldTest {
	private static String text(DateField field) throws Exception {
		Document doc = field.getDocument();
		return doc.getText(0, doc.getLength());
	}

	private static void type(DateField field, String str) throws Exception {
		field.getDocument().insertString(0, str, null);
	}

	private static void leave(DateField field) {
		field.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}

	@Test
	public void typedInputFollowsTheMask() throws Exception {
		DateField field = new DateField();
		// An empty field shows the mask itself.
		assertEquals("dd/MM/yyyy", text(field));
		type(field, "2x5121999");
		// The 'x' is dropped, and the digits fill the mask's slots, skipping the slashes.
		assertEquals("25/12/1999", text(field));
		leave(field);
		// getText reports month first even though the display is day first.
		assertEquals("12/25/1999", field.getText());
		assertEquals("1999-12-25", field.getDateString("yyyy-MM-dd"));
	}

	@Test
	public void focusLossKeepsValidDatesAndRevertsOthers() throws Exception {
		DateField field = new DateField(new GregorianCalendar(2026, Calendar.MARCH, 5).getTime(), null);
		assertEquals("05/03/2026", text(field));
		type(field, "31022026");
		// The mask lets 31 February in, but on focus loss it reverts to the last valid date, and
		// year 1799 is reverted the same way.
		assertEquals("31/02/2026", text(field));
		leave(field);
		assertEquals("05/03/2026", text(field));

		type(field, "01011799");
		leave(field);
		assertEquals("05/03/2026", text(field));

		DateField empty = new DateField();
		type(empty, "3102");
		leave(empty);
		// An incomplete entry in an empty field leaves getText null and brings back the mask.
		assertNull(empty.getText());
		assertEquals("dd/MM/yyyy", text(empty));
	}

	@Test
	public void deletingInAnEmptyFieldOrTheWholeTextRestoresTheMask() throws Exception {
		DateField field = new DateField();
		// A delete in a field still showing its mask leaves the mask in place.
		field.getDocument().remove(0, 1);
		assertEquals("dd/MM/yyyy", text(field));
		type(field, "25121999");
		field.getDocument().remove(0, 10);
		assertEquals("dd/MM/yyyy", text(field));
	}

	@Test
	public void deletingFromAMaskShiftsTheRestAndRefillsTheEnd() throws Exception {
		JTextField field = new JTextField();
		MaskDocument doc = new MaskDocument(field, "##-##");
		field.setDocument(doc);
		doc.insertString(0, "1234", null);
		doc.remove(4, 1);
		// Removing a digit shifts the later ones left and refills the end with '#'; removing the
		// first digit moves "3" across the dash.
		assertEquals("12-3#", doc.getText(0, doc.getLength()));
		doc.remove(0, 1);
		assertEquals("23-##", doc.getText(0, doc.getLength()));
		doc.remove(0, 5);
		assertEquals("##-##", doc.getText(0, doc.getLength()));
	}

	@Test
	public void otherDisplayFormatsAndSwitchingBetweenMasks() throws Exception {
		DateField field = new DateField("09/22/1999", "MM/dd/yyyy", "dd/MM/yyyy");
		// A value given in the first format is shown in the second.
		assertEquals("22/09/1999", text(field));

		field.setDate("22/12/1999");
		field.setDateFormat("MM/dd/yyyy");
		field.setDate("01/05/2000");
		assertEquals("01/05/2000", text(field));
		assertEquals("MM/dd/yyyy", field.getCurrentFormat());

		DateField words = new DateField(new GregorianCalendar(1999, Calendar.DECEMBER, 22).getTime(), "d MMM yyyy");
		assertEquals("22 Dec 1999", text(words));
		words.setDate("3 Jan 2001");
		assertEquals("3 Jan 2001", text(words));
		// "3 Jan 2001" is reported as "01/03/2001", month first.
		assertEquals("01/03/2001", words.getText());
	}

	@Test
	public void plainDocumentOverwritesWithinItsFormat() throws Exception {
		EPlainDocument doc = new EPlainDocument();
		doc.setFormat("##-AA");
		doc.postInitialize();
		// Each '#' and 'A' slot starts as '_', while literal characters stay.
		assertEquals("__-__", doc.getText(0, doc.getLength()));
		doc.insertString(0, "1x-ab9", null);
		// The 'x' fails a digit slot and becomes '_', and the extra '9' past the format's end is
		// dropped.
		assertEquals("1_-ab", doc.getText(0, doc.getLength()));
		doc.remove(3, 2);
		assertEquals("1_-__", doc.getText(0, doc.getLength()));
		assertTrue(doc.isValidChar('X', '7'));
	}
}
