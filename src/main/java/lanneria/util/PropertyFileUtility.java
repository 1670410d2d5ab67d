package lanneria.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads single values from a properties bundle on the class path.
 */
public class PropertyFileUtility {
	/**
	 * Returns the value of strKey in the bundle strBaseName, or strDefault when the bundle or the
	 * key is missing.
	 */
	public static String getPropertyValue(String strBaseName, String strKey, String strDefault) {
		try {
			return ResourceBundle.getBundle(strBaseName).getString(strKey);
		} catch (MissingResourceException e) {
			return strDefault;
		}
	}
}
