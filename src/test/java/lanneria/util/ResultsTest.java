/*
 * Covers how OperationException and DuplicateEntryException build their messages, and how
 * MultiOperationResultObject counts outcomes. The exception tests check the message and stack
 * trace when a base exception is attached and after it is cleared. The result tests show that
 * getErrorCode and getObject depend on whether any failed or incomplete operation was added.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/** EliteException, DuplicateEntryException and MultiOperationResultObject. */
public class ResultsTest {
	@Test
	public void chainedExceptionNamesItsBaseInMessageAndTrace() {
		OperationException e = new OperationException("cannot add user", new IOException("host down"));
		String nl = System.getProperty("line.separator");
		// The message joins the exception's own text, "BASE Exception: " with the base class name,
		// and the base's message, using the platform line separator.
		assertEquals("cannot add user" + nl + "BASE Exception: java.io.IOException" + nl + "host down", e.getMessage());
		// The base exception is not passed on as the standard cause.
		assertNull(e.getCause());
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		// The trace names the base with a spaced colon and then includes the base's own trace.
		assertTrue(trace.toString().contains("BASE Exception : java.io.IOException"));
		assertTrue(trace.toString().contains("java.io.IOException: host down"));

		// Clearing the base leaves only the exception's own text.
		e.setBaseException(null);
		assertEquals("cannot add user", e.getMessage());
	}

	@Test
	public void duplicateEntryNamesTheValue() {
		assertEquals("Cannot insert duplicate value in database.", new DuplicateEntryException().getMessage());
		assertEquals("alice must be unique.", new DuplicateEntryException("alice").getMessage());
		// A null value is printed as "null".
		assertEquals("null must be unique.", new DuplicateEntryException(null).getMessage());
	}

	@Test
	public void successesGiveTheirCountAndObjects() {
		MultiOperationResultObject result = new MultiOperationResultObject();
		assertEquals(0, result.getErrorCode());
		result.addSuccessOperationObject("a", 1);
		result.addSuccessOperationObject("b", 2);
		// With only successes, the code equals the number of successes.
		assertEquals(2, result.getErrorCode());
		// getObject returns the status entries in insertion order, each pairing an object with its
		// operation type.
		Iterator it = ((Collection) result.getObject()).iterator();
		OperationStatusInfo first = (OperationStatusInfo) it.next();
		assertEquals("a", first.getObject());
		assertEquals(1, first.getOperationType());
		assertEquals("b", ((OperationStatusInfo) it.next()).getObject());
	}

	@Test
	public void failuresAndIncompleteOperationsMakeTheCodeNegative() {
		MultiOperationResultObject result = new MultiOperationResultObject();
		result.addSuccessOperationObject("ok", 1);
		result.addFailedOperationObject("bad", 1);
		result.addIncompleteOperationObject("half", 3);
		// Any failure or incomplete operation makes the code negative: one failure plus one
		// incomplete gives -2.
		assertEquals(-2, result.getErrorCode());
		assertEquals(1, result.getFailureOperationCount());
		assertEquals(1, result.getIncompleteOperationCount());
		assertEquals(1, result.getSuccessOperationCount());
		// Once something has gone wrong, the collection lists only the failed and incomplete
		// entries, so "ok" is absent.
		Iterator it = ((Collection) result.getObject()).iterator();
		assertEquals("bad", ((OperationStatusInfo) it.next()).getObject());
		assertEquals("half", ((OperationStatusInfo) it.next()).getObject());

		// setObject replaces the collection with the given object.
		result.setObject("given");
		assertSame("given", result.getObject());
	}
}
