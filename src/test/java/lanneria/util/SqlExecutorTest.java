/*
 * Builds a JDBC connection, statement, result set and metadata from dynamic proxies. The test then
 * checks that executeSqlVector returns each row as a nested list and closes the statement
 * afterwards.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import org.junit.Test;

/** WrappedSqlExecutorWithConnection over a connection that records what is closed. */
public class SqlExecutorTest {
	/**
	 * Set by the statement proxy when close is called.
	 */
	private boolean m_bClosed;

	private Object proxy(Class type, java.lang.reflect.InvocationHandler handler) {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, handler);
	}

	@Test
	public void theStatementIsClosedOnceTheRowsAreRead() throws Exception {
		// An array, so the lambda can count down; next returns true twice, then false.
		int[] rows = {2};
		// Every metadata call returns 1, so each row has one column.
		ResultSetMetaData meta = (ResultSetMetaData) proxy(ResultSetMetaData.class, (p, m, a) -> 1);
		ResultSet result = (ResultSet) proxy(ResultSet.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getMetaData":
				return meta;
			case "next":
				return rows[0]-- > 0;
			default:
				// Every other result-set call returns "row", so each column value reads as "row".
				return "row";
			}
		});
		Statement statement = (Statement) proxy(Statement.class, (p, m, a) -> {
			if (m.getName().equals("close")) {
				m_bClosed = true;
			}
			// executeQuery hands back the result set, and every other statement call returns null.
			return m.getName().equals("executeQuery") ? result : null;
		});
		// Every connection call returns the statement.
		Connection connection = (Connection) proxy(Connection.class, (p, m, a) -> statement);
		assertEquals("[[row], [row]]", new WrappedSqlExecutorWithConnection(connection).executeSqlVector("select name from users").toString());
		assertTrue(m_bClosed);
	}
}
