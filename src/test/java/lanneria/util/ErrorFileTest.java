/*
 * Checks ErrorFile's writers. Errors go to errorLog/ISPBilling.err, while log and security lines
 * go to ISPBilling.log, each prefixed by a timestamp and a tab. A file that reaches MAX_WRITE_SIZE
 * is rolled over, so the folder then holds two files. deleteLogDirectory, also used by other
 * tests, closes and clears the static writers and deletes the folder.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class ErrorFileTest {
	/** Closes ErrorFile's writers and removes the errorLog folder it writes in the working directory. */
	static void deleteLogDirectory() {
		// Failures while closing are ignored so cleanup always goes on.
		for (FileWriter writer : new FileWriter[] {ErrorFile.errorFile, ErrorFile.logFile}) {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (Exception e) {
			}
		}
		// Cleared so no closed writer stays in the static fields.
		ErrorFile.errorFile = null;
		ErrorFile.logFile = null;
		File dir = new File(ErrorFile.DIR_PREFIX);
		File[] files = dir.listFiles();
		// listFiles gives null when the folder does not exist; the files are deleted first because
		// File.delete removes only an empty directory.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		dir.delete();
	}

	private static String read(String strFile) throws Exception {
		return new String(Files.readAllBytes(new File(strFile).toPath()));
	}

	@After
	public void cleanUp() {
		deleteLogDirectory();
	}

	@Test
	public void errorLogAndSecurityLinesAreTimeStamped() throws Exception {
		// Starts from an empty folder whatever earlier tests left behind.
		deleteLogDirectory();
		ErrorFile.writeError("disk full");
		ErrorFile.writeLog("user added");
		ErrorFile.writeSecurity("bad password");
		String err = read("errorLog/ISPBilling.err");
		String log = read("errorLog/ISPBilling.log");
		// The stamp is a three-letter month, two-digit day, four-digit year, then
		// hour_minute_second_AM or PM_ and digits, then a tab; (?s) lets the leading .* cross
		// earlier lines.
		String stamp = "[A-Z][a-z]{2} \\d{2} \\d{4} \\d{2}_\\d{2}_\\d{2}_[AP]M_\\d+\t";
		assertTrue(err, err.matches("(?s).*\n" + stamp + "disk full" + ErrorFile.lineSeparator));
		assertTrue(log, log.matches("(?s).*\n" + stamp + "user added" + ErrorFile.lineSeparator + stamp
				+ "SECURITY LOG: bad password" + ErrorFile.lineSeparator));
	}

	@Test
	public void aFilePastTheMaximumRollsOver() throws Exception {
		deleteLogDirectory();
		// A message of exactly MAX_WRITE_SIZE characters; after the next write the folder holds
		// two files and the current .err file holds only the short "after" line, under 100
		// characters.
		char[] big = new char[ErrorFile.MAX_WRITE_SIZE];
		Arrays.fill(big, 'x');
		ErrorFile.writeError(new String(big));
		ErrorFile.writeError("after");
		String[] names = new File(ErrorFile.DIR_PREFIX).list();
		assertEquals(2, names.length);
		String err = read("errorLog/ISPBilling.err");
		assertTrue(err.endsWith("\tafter" + ErrorFile.lineSeparator));
		assertTrue(err.length() < 100);
	}
}
