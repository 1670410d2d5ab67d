package lanneria.gui.timeintervalusage;

import javax.swing.DefaultCellEditor;

/**
 * Supplies the behaviour of the value column for one variable: its cell editor, validation, error
 * message, header title and reset.
 */
public interface TimeIntervalInterface {

	/**
	 * Used to clear the value of variable or parameter we are working on.
	 */
	public void clearValue();

	/**
	 * Used to get a cell editor fir TableColumn.
	 * 
	 * @return DefaultCellEditor created as per the variable/parameter implemented.
	 */
	public DefaultCellEditor getCellEditor();

	/**
	 * Used to get the message to be shown when an invalid value is supplied.
	 * 
	 * @return message.
	 */
	public String getInvalidValueMessage();

	/**
	 * Used to get the title of the header table.
	 * 
	 * @return title for the header table.
	 */
	public String getTitle();
	
	/**
	 * Used to get the value of Variable with which we are working.
	 * 
	 * @return value of the variable in Object format.
	 */
	public Object getVarValue();

	/**
	 * Used to check if given object as from the param is valid
	 * for the variable implemented for.
	 * 
	 * @param objValue Value to be validated.
	 * @return true if objValue is a valid value for the variable.
	 */
	public boolean isValueValid(Object objValue);

}
