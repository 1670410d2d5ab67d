/*
 * Adapts an IReader to SqlVectorExecutor by passing each SQL string straight to the reader's
 * executeSqlVector and returning its Vector.
 */
package lanneria.util;

import lanneria.util.db.IReader;

import java.sql.SQLException;
import java.util.Vector;

class WrappedSqlExecutor implements SqlVectorExecutor
{
    private IReader reader;
    public WrappedSqlExecutor(IReader reader)
    {
        this.reader = reader;
    }
    public Vector executeSqlVector(String sql) throws SQLException
    {
        return reader.executeSqlVector(sql);
    }
}
