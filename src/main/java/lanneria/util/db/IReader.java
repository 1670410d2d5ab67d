package lanneria.util.db;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Reads rows from a database, each row a Vector of column values.
 */
public interface IReader {
	public Vector executeSqlVector(String sql) throws SQLException;
}
