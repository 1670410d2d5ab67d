package lanneria.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * Adds MARKED and UNMARKED to the Swing event types. The values 10 and 11 lie outside Swing's
 * INSERT, UPDATE and DELETE values.
 */
public class CustomTableModelEvent extends TableModelEvent {
	/** This field indicates checking value of the table cell has been marked. */
	public static int MARKED = 10;

	/** This field indicates checking value of the table cell has been unmarked. */
	public static int UNMARKED = 11;

	/**
	 Creates a CustomTableModelEvent with the indicated source as TableModel and specified firstRow , lastRow , column and type.
	*/
	public CustomTableModelEvent(TableModel source, int firstRow, int lastRow, int column, int type) {
		super(source, firstRow, lastRow, column, type);
	}
}
