/*
 * Round-trips licence keys through LicenceManager. makeKey fixes the client, licence number,
 * licence date and address, and only the customer limit and expiry change between tests.
 * getLicenceData decodes a key back to its fields. validateLicence returns non-null to accept and
 * null to refuse.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class LicenceManagerTest {
	private LicenceManager m_manager = new LicenceManager();

	private String makeKey(int iCustomers, Calendar expiry) {
		return m_manager.makeLicenceKey(42, 7, iCustomers, new GregorianCalendar(2026, Calendar.DECEMBER, 17),
				expiry, "127.0.0.1");
	}

	/**
	 * A year ahead, so the key is unexpired whenever the test runs.
	 */
	private static Calendar nextYear() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, 1);
		return cal;
	}

	@Test
	public void aKeyDecodesToItsData() {
		String key = makeKey(500, new GregorianCalendar(2027, Calendar.MARCH, 5));
		// A key is six groups of six uppercase hex digits joined by dashes.
		assertTrue(key, key.matches("([0-9A-F]{6}-){5}[0-9A-F]{6}"));
		LicenceManager.LicenceData data = m_manager.getLicenceData(key);
		assertEquals(42, data.clientId);
		assertEquals(7, data.licenceNo);
		assertEquals(500, data.customerLimit);
		assertEquals("127.0.0.1", data.ipAddress);
		assertEquals(Calendar.MARCH, data.expireDate.get(Calendar.MONTH));
		assertEquals(2027, data.expireDate.get(Calendar.YEAR));
		// toString prints dates as day/month/year without padding, counting months from 1, so
		// Calendar.MARCH (2) shows as 3.
		assertTrue(data.toString(), data.toString().contains("LICENCEDATE=17/12/2026"));
		assertTrue(data.toString(), data.toString().contains("EXPIREDATE=5/3/2027"));
	}

	@Test
	public void validateAcceptsAKeyWithinItsLimitAndBeforeExpiry() {
		String key = makeKey(500, nextYear());
		// The limit is inclusive, so exactly 500 customers is accepted.
		assertNotNull(m_manager.validateLicence(key, 500));
		assertNotNull(m_manager.validateLicence(key, 1));
	}

	@Test
	public void validateRefusesAChangedKeyTooManyCustomersAndExpiry() {
		String key = makeKey(500, nextYear());
		// Replacing the first character with a different hex digit leaves the key well-formed but
		// no longer matching its data.
		char changed = key.charAt(0) == '0' ? '1' : '0';
		assertNull(m_manager.validateLicence(changed + key.substring(1), 1));
		// One customer over the limit is refused.
		assertNull(m_manager.validateLicence(key, 501));
		Calendar past = Calendar.getInstance();
		past.add(Calendar.DATE, -2);
		// A key whose expiry has already passed is refused.
		assertNull(m_manager.validateLicence(makeKey(500, past), 1));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aBadAddressMakesNoKey() {
		// An address with only three parts makes no key and throws IllegalArgumentException.
		m_manager.makeLicenceKey(1, 1, 100, Calendar.getInstance(), Calendar.getInstance(), "127.0.0");
	}
}
