package lanneria.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs each query on a new Statement from the given connection and converts the rows with
 * PrimaryKeyUtility.
 */
class WrappedSqlExecutorWithConnection implements SqlVectorExecutor
{
    private Connection connection;
    public WrappedSqlExecutorWithConnection(Connection connection)
    {
        this.connection = connection;
    }
    public Vector executeSqlVector(String sql) throws SQLException
    {
        return PrimaryKeyUtility.convertToVector(connection.createStatement().executeQuery(sql));
    }
}
