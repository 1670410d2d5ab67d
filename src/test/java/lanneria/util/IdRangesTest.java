/*
 * Covers three ways of handling lists of IDs: the static methods of ConvertString over
 * comma-separated serials, a DefaultListFormatter subclass that supplies the brackets, separators
 * and range text, and IDData's parsing of a letter prefix and a zero-padded number. The expected
 * strings set the rules. IDs are grouped by a leading key and sorted, and consecutive numbers
 * collapse into ranges.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** ConvertString, DefaultListFormatter and IDData: serials and IDs collapsed into ranges. */
public class IdRangesTest {
	/** A formatter as a caller writes one: "[a-b, c]". */
	static class BracketFormatter extends DefaultListFormatter {
		/**
		 * The expected outputs show the base class calling beginProcess and endProcess around the
		 * list, and joining entries with getSeparator.
		 */
		protected void appendRange(StringBuffer output, String strStartID, String strEndID) {
			output.append(strStartID).append('-').append(strEndID);
		}

		protected void appendSingleValue(StringBuffer output, String strID) {
			output.append(strID);
		}

		protected void beginProcess(StringBuffer output) {
			output.append('[');
		}

		protected void endProcess(StringBuffer output) {
			output.append(']');
		}

		protected String getSeparator() {
			return ", ";
		}
	}

	private static final String SERIALS = "S024600010,S024500015,S024400002,S024500002,S024400001,S024500001,S024400015";

	@Test
	public void convertStringGroupsSortsAndCollapsesSerials() {
		// Groups keep the order in which they first appear, and entries are sorted within each
		// group; S024500001 and S024500002 collapse into one range whose end drops the letter and
		// the leading zero.
		String expected = "S024600010, S024500001 - 24500002, S024500015, S024400001 - 24400002, S024400015";
		assertEquals(expected, ConvertString.convertToString(SERIALS, 1));
		// Passing 4 as the third argument gives the same text as the two-argument form here.
		assertEquals(expected, ConvertString.convertToString(SERIALS, 1, 4));
		// sortList gives the same order but keeps every serial and collapses nothing.
		assertEquals("S024600010,S024500001,S024500002,S024500015,S024400001,S024400002,S024400015",
				ConvertString.sortList(SERIALS, "", 1, 4));
	}

	@Test
	public void convertStringWithAShortGroupingKeySortsAcrossGroups() {
		// With a key length of 2, all four IDs fall in one group, so 105, 106 and 107 join into a
		// range even though they arrived out of order.
		assertEquals("A0103, A0105 - 107", ConvertString.convertToString("A0107,A0105,A0103,A0106", 1, 2));
		// The output is joined with ";" instead of ", ".
		assertEquals("A0103;A0105 - 107", ConvertString.convertToString("A0103,A0105,A0106,A0107", 1, ",", ";"));
	}

	@Test
	public void formatterSortsDropsDuplicatesAndCollapsesRanges() {
		BracketFormatter formatter = new BracketFormatter();
		// The second C00001 is dropped, C00001 to C00003 form a run, C00010 stands alone, and the
		// D prefix starts a separate entry.
		assertEquals("[C00001-C00003, C00010, D00004]",
				formatter.getFormattedString(Arrays.asList("C00003", "C00001", "D00004", "C00002", "C00001", "C00010")));
		// An empty list still gets its opening and closing brackets.
		assertEquals("[]", formatter.getFormattedString(Arrays.asList()));
	}

	@Test
	public void formatterKeepsOtherPrefixesAndPaddingApart() {
		BracketFormatter formatter = new BracketFormatter();
		// Consecutive numbers under different prefixes, or with different digit counts, never form
		// a range; C10 sorts before C9 as text.
		assertEquals("[A5, B6]", formatter.getFormattedString(Arrays.asList("B6", "A5")));
		assertEquals("[C10, C9]", formatter.getFormattedString(Arrays.asList("C9", "C10")));
		assertEquals("[7-9]", formatter.getFormattedString(Arrays.asList("9", "7", "8")));
	}

	@Test
	public void idDataParsesPrefixNumberAndLength() {
		// The prefix is the letters before the digits, and the length counts the whole string.
		IDData id = IDData.parse("C000000042");
		assertEquals("C", id.getPrefix());
		assertEquals(42, id.getID());
		assertEquals(10, id.getLength());
		// The next-ID getters advance the stored number. After getStrNextID moves 42 to 43,
		// getOriginalID reports 43 and getIntNextID moves on to 44, so the order of these
		// assertions matters.
		assertEquals("C000000043", id.getStrNextID());
		assertEquals("C000000043", id.getOriginalID());
		assertEquals(44, id.getIntNextID());

		IDData digits = IDData.parse("0099");
		assertEquals("", digits.getPrefix());
		// The zero padding is kept to the original width as the number grows from 99 to 100.
		assertEquals("0100", digits.getStrNextID());

		// An IDData built from a prefix and a number has no padding.
		assertEquals("C43", new IDData("C", 42).getStrNextID());
		assertEquals("ABC", IDData.parse("ABC").getPrefix());
		assertEquals(0, IDData.parse("ABC").getID());
	}

	@Test
	public void idDataPastIntRangeGivesMinusOne() {
		// A number past the int range makes getID return -1, while the prefix is still parsed.
		IDData id = IDData.parse("C99999999999");
		assertEquals(-1, id.getID());
		assertEquals("C", id.getPrefix());
	}
}
