package lanneria.util;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs a query and returns its rows, each row a Vector of column values.
 */
public interface SqlVectorExecutor {
	public Vector executeSqlVector(String sql) throws SQLException;
}
