/*
 * Runs DriverCheck's command-line main with standard output captured and checks the printed text.
 * Each known command ends with the default driver's result 0, an unknown command prints usage and
 * returns FAILURE, and too few arguments print usage without any result. The error log folder is
 * removed once the class is done.
 */
package lanneria.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

public class DriverCheckTest {
	private static String run(final String... args) throws Exception {
		return StdOut.capture(() -> DriverCheck.main(args));
	}

	@AfterClass
	public static void removeLogs() {
		ErrorFileTest.deleteLogDirectory();
	}

	@Test
	public void everyCommandReturnsTheDefaultDriversCode() throws Exception {
		String[][] commands = {
			{"-auth", "alice", "secret"}, {"-addrad", "alice", "pw"}, {"-addpop", "alice", "pw"},
			{"-delrad", "alice"}, {"-delpop", "alice"}, {"-chpwd", "alice", "pw"}, {"-AUTH", "bob", "x"}};
		// The uppercase "-AUTH" entry shows that commands are matched regardless of case.
		for (String[] command : commands) {
			String out = run(command);
			assertTrue(command[0] + ": " + out, out.trim().endsWith("Returned 0"));
			assertFalse(out.contains("USAGE"));
		}
	}

	@Test
	public void unknownCommandPrintsUsageAndFails() throws Exception {
		String out = run("-list", "alice");
		assertTrue(out.contains("USAGE"));
		assertTrue(out.trim().endsWith("Returned " + DriverConstants.FAILURE));
	}

	@Test
	public void missingArgumentsPrintUsage() throws Exception {
		String out = run("-auth", "alice");
		// With two arguments main reports the count 2, prints usage and never runs a command.
		assertTrue(out.contains("insufficient arguments (2)"));
		assertTrue(out.contains("USAGE"));
		assertFalse(out.contains("Returned"));
	}
}
