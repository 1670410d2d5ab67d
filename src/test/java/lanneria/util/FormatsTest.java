/*
 * Checks ChangeFormat's conversions from text and Number types to primitives, with -1 for other
 * types. It also covers rounding to a number of digits and turning decimal hours into hours and
 * minutes. DateConverter's parsing and formatting are checked too: the default reads the day
 * first, an explicit MM_DD_YYYY format reads the month first, and null comes back for null or
 * unparsable input.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/** ChangeFormat and DateConverter. */
public class FormatsTest {
	@Test
	public void changeFormatConvertsNumbersAndText() throws Exception {
		// main prints one fixed line, captured and trimmed.
		assertEquals("Format changed....122.0", StdOut.capture(() -> ChangeFormat.main(new String[0])).trim());
		assertEquals(2.5, ChangeFormat.getDouble("2.5"), 0);
		// The fraction is cut off, so 7.9 gives 7.
		assertEquals(7, ChangeFormat.getInteger(new BigDecimal("7.9")));
		// 16777217 is 2^24 + 1, which a float cannot hold exactly, so a value passed through a
		// float would come back as 16777216.
		assertEquals(16777217L, ChangeFormat.getLong("16777217"));
		assertEquals(1.25f, ChangeFormat.getFloat(Double.valueOf(1.25)), 0);
	}

	@Test
	public void changeFormatGivesMinusOneForOtherTypes() {
		// Boolean, Date, Object and Character are not converted and give -1.
		assertEquals(-1, ChangeFormat.getDouble(Boolean.TRUE), 0);
		assertEquals(-1, ChangeFormat.getInteger(new Date()));
		assertEquals(-1, ChangeFormat.getLong(new Object()), 0);
		assertEquals(-1, ChangeFormat.getFloat('c'), 0);
	}

	@Test(expected = NumberFormatException.class)
	public void changeFormatRefusesTextThatIsNotANumber() {
		// Text that is not a number throws rather than giving -1.
		ChangeFormat.getInteger("seven");
	}

	@Test
	public void changeFormatRoundsToTheGivenDigits() {
		// 2.346 to two digits gives 2.35; 2.0 comes back as "2.0" with no padding to two digits.
		assertEquals(2.35, ChangeFormat.getFormatedData(2.346, 2), 1e-9);
		assertEquals(2.3f, ChangeFormat.getFormatedData(2.3456f, 1), 1e-6);
		assertEquals("2.0", ChangeFormat.getFormatedDataString(2.0, 2));
	}

	@Test
	public void decimalHoursBecomeHoursAndMinutes() {
		// The fraction of an hour times 60 gives the minutes, padded to two digits: 0.5 gives 30
		// and 0.05 gives 3, shown as "03". For 1.995 that is 59.7, which rounds to 60 and carries
		// into the hour as "2:00".
		assertEquals("1:30", ChangeFormat.getFormatedMinutes(1.5f));
		assertEquals("2:03", ChangeFormat.getFormatedMinutes(2.05f));
		assertEquals("0:00", ChangeFormat.getFormatedMinutes(0f));
		assertEquals("2:00", ChangeFormat.getFormatedMinutes(1.995f));
	}

	@Test
	public void dateConverterReadsAndWritesDates() {
		// The default format reads the first field as the day; makeDateToString writes
		// month/day/year without leading zeros.
		Date date = DateConverter.makeStringToDate("05/03/2026");
		assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 5).getTime(), date);
		assertEquals("3/5/2026", DateConverter.makeDateToString(date));
		assertEquals(date, DateConverter.makeStringToDate("03/05/2026", DateConverter.MM_DD_YYYY));
		assertNull(DateConverter.makeDateToString(null));
	}

	@Test
	public void dateConverterGivesNullForTextThatDoesNotParse() {
		// Unparsable text gives null rather than an exception.
		assertNull(DateConverter.makeStringToDate("next tuesday"));
	}
}
