/*
 * Declares an empty class with no fields or methods.
 */
package lanneria.util;

public class DateUtility {
}
