package lanneria.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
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
        // Closing the statement closes its result set too, once every row has been read.
        Statement statement = connection.createStatement();
        try
        {
            return PrimaryKeyUtility.convertToVector(statement.executeQuery(sql));
        }
        finally
        {
            statement.close();
        }
    }
}
