/*
 * Checks that Global fills its static settings from a named resource bundle and falls back to
 * defaults for keys the bundle lacks or when no bundle exists. The tests change shared static
 * fields, so the @After method reloads both the init and cache settings from a bundle that does
 * not exist, putting every default back before the next test runs.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class GlobalTest {
	@After
	public void restoreDefaults() {
		Global.init("NoSuchBundle");
		Global.getCacheProperties("NoSuchBundle");
	}

	@Test
	public void initReadsTheBundleAndDefaultsMissingKeys() {
		Global.init("TestGlobal");
		assertEquals("mail.example.test", Global.MAIL_HOST);
		assertEquals("@example.test", Global.DEFAULT_EMAILSUFFIX);
		assertEquals("true", Global.STAFF_ENCR);
		assertEquals("'localhost'", Global.DEFAULT_CUST_WEBSITE);
	}

	@Test
	public void cachePropertiesReadTheBundleAndDefaultMissingKeys() {
		// Set to a value the bundle never gives, so reading 600 afterwards proves
		// getCacheProperties wrote the field.
		Global.MRU_TIMESTAMP = 1;
		Global.getCacheProperties("TestCache");
		assertEquals(50, Global.MRU_MAXROWS);
		assertFalse(Global.MRU_DBENABLED);
		assertEquals(600, Global.MRU_TIMESTAMP);
		assertEquals(100, Global.CUSTOMER_CACHESIZE);
	}

	@Test
	public void aMissingBundleGivesEveryDefault() {
		// Both fields are changed first, so the assertions show that init() with no name resets
		// the mail and the cache settings alike.
		Global.MAIL_HOST = "changed";
		Global.MRU_MAXROWS = 1;
		Global.init();
		assertEquals("localhost", Global.MAIL_HOST);
		assertEquals("false", Global.STAFF_ENCR);
		assertEquals(300, Global.MRU_MAXROWS);
		assertTrue(Global.MRU_DBENABLED);
	}
}
