package lanneria.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class PrimaryKeyUtility {
	/**
	 * Returns every row of the result set as a Vector of its column values, in a Vector.
	 */
	public static Vector convertToVector(ResultSet resultSet) throws SQLException {
		Vector vRows = new Vector();
		int iColumns = resultSet.getMetaData().getColumnCount();
		while (resultSet.next()) {
			Vector vRow = new Vector();
			for (int i = 1; i <= iColumns; i++) {
				vRow.add(resultSet.getObject(i));
			}
			vRows.add(vRow);
		}
		return vRows;
	}
}
