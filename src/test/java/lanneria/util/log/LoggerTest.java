/*
 * Exercises the logging package. It checks Logger filtering by level into an in-memory stream,
 * printing throwables with or without stack traces, and prefixing each line with a time format. It
 * also checks LogType parsing and ordering, LoggerProvider building loggers from resource bundles
 * with fallbacks, and AbstractLoggerSupport refusing queued elements until initLogger is called.
 * Each test calls stopLogging before reading its output.
 */
package lanneria.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;

public class LoggerTest {
	private ByteArrayOutputStream m_bytes = new ByteArrayOutputStream();

	/**
	 * Every logger writes into the test's shared buffer with autoflush on.
	 */
	private Logger newLogger(LogType option) {
		Logger logger = new Logger();
		logger.setLogStream(new PrintStream(m_bytes, true));
		logger.setLoggingOption(option);
		return logger;
	}

	@Test
	public void messagesBelowTheOptionAreDropped() {
		Logger logger = newLogger(LogType.INFO);
		logger.println("debug line", LogType.DEBUG);
		logger.println("info line", LogType.INFO);
		logger.print("error text", LogType.ERROR);
		logger.println("default line", null);
		logger.stopLogging();
		// DEBUG falls below INFO and is dropped. print adds no line end, so "error text" runs into
		// the next line, and a null level is printed. Carriage returns are removed so the platform
		// separator does not matter.
		assertEquals("info line\nerror textdefault line\n", m_bytes.toString().replace("\r", ""));
	}

	@Test
	public void traceOptionsPrintTheStackOthersOnlyTheThrowable() {
		Logger logger = newLogger(LogType.ERROR_TRACE);
		// With a trace option, the message is followed by the full stack trace.
		logger.printThrowable("failed:", new IllegalStateException("first"), LogType.ERROR);
		// A non-trace option prints only the throwable's text.
		logger.setLoggingOption(LogType.ERROR);
		logger.printThrowable(new IllegalStateException("second"), LogType.ERROR);
		// A null throwable prints nothing, not even the message.
		logger.printThrowable("not shown", null, LogType.ERROR);
		logger.stopLogging();
		String out = m_bytes.toString();
		assertTrue(out, out.startsWith("failed:"));
		assertTrue(out, out.contains("java.lang.IllegalStateException: first\n\tat lanneria.util.log.LoggerTest"));
		assertTrue(out, out.trim().endsWith("java.lang.IllegalStateException: second"));
		assertFalse(out.contains("not shown"));
	}

	@Test
	public void aTimeFormatPrefixesEachLine() {
		Logger logger = newLogger(LogType.ALL);
		// Quoted text in the pattern is literal, and each line is prefixed with the formatted time
		// and ": ".
		logger.setLogTimeFormat("'at' yyyy");
		logger.println("hello", LogType.LOG);
		logger.stopLogging();
		assertEquals("at " + Calendar.getInstance().get(Calendar.YEAR) + ": hello", m_bytes.toString().trim());
	}

	@Test
	public void providerConfiguresALoggerFromItsBundle() throws Exception {
		File file = new File("target/provider-test.log");
		// Deleted first so old content cannot satisfy the check; the expected content shows that
		// the bundle sends ERROR and above to this file, with a year-only time format.
		file.delete();
		Logger logger = LoggerProvider.getLoggerFromProperty("TestLogger");
		// The same bundle name returns the same logger instance.
		assertSame(logger, LoggerProvider.getLoggerFromProperty("TestLogger"));
		assertEquals(LogType.ERROR, logger.getLoggingOption());
		logger.println("info", LogType.INFO);
		logger.println("written", LogType.ERROR);
		logger.stopLogging();
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		assertEquals(year + ": written", new String(Files.readAllBytes(file.toPath())).trim());
	}

	@Test
	public void providerFallsBackOnBadOrMissingSettings() {
		Logger bad = LoggerProvider.getLoggerFromProperty("TestLoggerBadType");
		// An unparseable type in the bundle gives INFO_TRACE, and a missing bundle gives ALL.
		assertEquals(LogType.INFO_TRACE, bad.getLoggingOption());
		bad.stopLogging();
		Logger missing = LoggerProvider.getLoggerFromProperty("NoSuchLoggerBundle");
		assertEquals(LogType.ALL, missing.getLoggingOption());
		missing.stopLogging();
	}

	@Test
	public void logTypesParseByIdAndOrderByLevel() {
		// Parsing trims the text and ignores case.
		assertSame(LogType.ERROR, LogType.parseLogType(" error "));
		assertNull(LogType.parseLogType("LOUD"));
		assertNull(LogType.parseLogType(null));
		// getType orders the levels, and the trace options can print stack traces.
		assertTrue(LogType.DEBUG.getType() < LogType.INFO.getType());
		assertTrue(LogType.ALL.canPrintStackTrace());
		assertFalse(LogType.ERROR.canPrintStackTrace());
	}

	@Test
	public void supportRefusesElementsUntilInitialised() throws Exception {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		AbstractLoggerSupport support = new AbstractLoggerSupport() {
			// Redirects the printer's output to the buffer.
			protected LogPrinter getNewLogPrinter(Object obj, LogQueue queue) {
				LogPrinter printer = super.getNewLogPrinter(obj, queue);
				printer.setPrintStream(new PrintStream(bytes, true));
				return printer;
			}
		};
		try {
			// Before initLogger, adding to the queue throws IllegalStateException.
			support.addToLogQueue("early");
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Logger is not initialized.", e.getMessage());
		}
		support.initLogger();
		support.addToLogQueue("queued");
		// stopLogging comes before the read, so the queued element has been printed by then.
		support.stopLogging();
		assertEquals("queued", bytes.toString().trim());
	}
}
