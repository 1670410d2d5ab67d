/*
 * Tests DefaultJISPDriver's fallback and ordering rules through ScriptedDriver. ScriptedDriver
 * overrides the radius and pop3 password calls, the user-exists check, remove and create with
 * scripted results. It logs each call, so a test sees which calls a public method makes and in
 * what order. Tests that change Global.MAIL_HOST and DEFAULT_EMAILSUFFIX have them restored after
 * each test, and the error log folder that changeUserName writes to is removed.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class DefaultJISPDriverTest {
	/** A driver whose radius and pop3 answers, and the calls it saw, the test controls. */
	static class ScriptedDriver extends DefaultJISPDriver {
		/**
		 * Returned by both changePasswd_radius and removeUser, so one value scripts both.
		 */
		int m_iRadius = 0;
		int m_iPop3 = 0;
		/**
		 * Makes checkUserExists answer SUCCESS when true and FAILURE when false.
		 */
		boolean m_bExists = false;
		boolean m_bThrow = false;
		/**
		 * Each overridden call appends its operation and the user name, for example "radius " plus
		 * the user.
		 */
		Vector m_vCalls = new Vector();

		public int changePasswd_radius(String strUser, String strOld, String strNew) throws OperationException {
			m_vCalls.add("radius " + strUser);
			if (m_bThrow) {
				throw new OperationException("radius down");
			}
			return m_iRadius;
		}

		public int changePasswd_pop3(String strUser, String strOld, String strNew) {
			m_vCalls.add("pop3 " + strUser);
			return m_iPop3;
		}

		public int checkUserExists(String strUser) {
			return m_bExists ? DriverConstants.SUCCESS : DriverConstants.FAILURE;
		}

		public int removeUser(int i, String strUser) {
			m_vCalls.add("remove " + strUser);
			return m_iRadius;
		}

		public int createUser(int i, String strUser, String strPassword) {
			m_vCalls.add("create " + strUser);
			return 0;
		}
	}

	/**
	 * JUnit builds a fresh instance per test, so these hold the globals as they were before each
	 * test.
	 */
	private String m_strOldMailHost = Global.MAIL_HOST;
	private String m_strOldSuffix = Global.DEFAULT_EMAILSUFFIX;

	@After
	public void restore() {
		Global.MAIL_HOST = m_strOldMailHost;
		Global.DEFAULT_EMAILSUFFIX = m_strOldSuffix;
		ErrorFileTest.deleteLogDirectory();
	}

	@Test
	public void mailHostAndSuffixPreferSetterThenParameterThenGlobal() {
		// With no parameter or setter the getters fall back to the globals; parameters override
		// the globals, and setters override the parameters.
		Global.MAIL_HOST = "mail.global";
		Global.DEFAULT_EMAILSUFFIX = "@global";
		DefaultJISPDriver driver = new DefaultJISPDriver();
		assertEquals("mail.global", driver.getMailHost());
		assertEquals("@global", driver.getEmailSuffix());

		Hashtable params = new Hashtable();
		params.put("MailHost", "mail.param");
		params.put("EmailSuffix", "@param");
		driver.setParameters(params);
		assertEquals("mail.param", driver.getMailHost());
		assertEquals("@param", driver.getEmailSuffix());

		driver.setMailHost("mail.set");
		driver.setEmailSuffix("@set");
		assertEquals("mail.set", driver.getMailHost());
		assertEquals("@set", driver.getEmailSuffix());
	}

	@Test
	public void changePasswdFallsBackToPop3OnlyWhenRadiusIsNegative() throws Exception {
		ScriptedDriver driver = new ScriptedDriver();
		// Radius returns 0 here, so pop3 is never called and its 7 is not returned; once radius
		// returns NOTAUTHENTICATED, pop3 runs and its 7 comes back.
		driver.m_iPop3 = 7;
		assertEquals(0, driver.changePasswd("alice", "old", "new"));
		assertEquals("[radius alice]", driver.m_vCalls.toString());

		driver.m_vCalls.clear();
		driver.m_iRadius = DriverConstants.NOTAUTHENTICATED;
		assertEquals(7, driver.changePasswd("alice", "old", "new"));
		assertEquals("[radius alice, pop3 alice]", driver.m_vCalls.toString());
	}

	@Test
	public void changePasswdGivesMinus999OnOperationException() throws Exception {
		ScriptedDriver driver = new ScriptedDriver();
		driver.m_bThrow = true;
		// An OperationException from radius becomes -999, and pop3 is not tried.
		assertEquals(-999, driver.changePasswd("alice", "old", "new"));
		assertEquals("[radius alice]", driver.m_vCalls.toString());
	}

	@Test
	public void defaultDriverChangesAndActivatesWithoutRecursion() throws Exception {
		// The unscripted base driver must return 0 from each of these calls.
		DefaultJISPDriver driver = new DefaultJISPDriver();
		assertEquals(0, driver.changePasswd("alice", "old", "new"));
		assertEquals(0, driver.activateUser(0, "alice", "pw"));
		assertEquals(0, driver.changeUserMaxLogins("alice", 3));
	}

	@Test
	public void changeUserNameCreatesTheNewUserWhenTheOldIsAbsent() throws Exception {
		ScriptedDriver driver = new ScriptedDriver();
		// With no existing user nothing is removed and only create runs; the log file records the
		// new name.
		assertEquals(0, driver.changeUserName("old", "new", "pw"));
		assertEquals("[create new]", driver.m_vCalls.toString());
		String log = new String(Files.readAllBytes(new File(ErrorFile.LOG_FILE).toPath()));
		assertTrue(log.contains("creating new user.........new"));
	}

	@Test
	public void changeUserNameRemovesTheOldUserFirstAndStopsIfThatFails() throws Exception {
		ScriptedDriver driver = new ScriptedDriver();
		// An existing user is removed before the new one is created; when removeUser returns
		// NO_SUCH_ENTRY, changeUserName returns FAILURE and creates nothing.
		driver.m_bExists = true;
		assertEquals(0, driver.changeUserName("old", "new", "pw"));
		assertEquals("[remove old, create new]", driver.m_vCalls.toString());

		driver.m_vCalls.clear();
		driver.m_iRadius = DriverConstants.NO_SUCH_ENTRY;
		assertEquals(DriverConstants.FAILURE, driver.changeUserName("old", "new", "pw"));
		assertEquals("[remove old]", driver.m_vCalls.toString());
	}
}
