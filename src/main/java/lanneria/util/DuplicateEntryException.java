package lanneria.util;

/**
 * This exception is thrown when adding a new row to a table when a value for a field must be unique but already exists in the database. 
 */

public class DuplicateEntryException extends EliteException {
/** Constructor for DuplicateEntryException.
 * Default error message "Cannot insert duplicate value in database." */
public DuplicateEntryException() {
			super("Cannot insert duplicate value in database.");
		}
/** Constructor for DuplicateEntryException.
 * Takes in the "value" which has the duplicate entry.
 * The error message: "<value> must be unique." */
public DuplicateEntryException(String strValue) {
		// A null value gives "null must be unique."
		super(strValue + " must be unique.");
	}
}
