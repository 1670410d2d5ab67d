/*
 * Command-line check of the configured driver. main loads the driver class named by the
 * "DriverName" key of the "Driver" resource bundle. It then dispatches on the first argument to
 * one of the operation methods and prints the returned code. Each operation reads the username
 * and, where needed, the password from args[1] and args[2].
 */
package lanneria.util;

import java.util.ResourceBundle;

public class DriverCheck {

	/**
	 * Set once by main before doOperations runs, and null if the driver could not be created.
	 */
	private static JISPDriverInterface m_DRIVER;

	public static int addPopUser(String[] args) {
		String username = args[1];
		String password = args[2];
		int nResult = DriverConstants.FAILURE;
		// A null driver makes this call throw a NullPointerException, which the catch below
		// absorbs, so the method returns FAILURE (-1).
		try {
			nResult = m_DRIVER.create_pop3(username, password);
		} catch (Exception e) {
			System.out.println("Exception while creating pop user");
			e.printStackTrace();
		}
		return nResult;
	}

	public static int addRadiusUser(String[] args) {
		String username = args[1];
		String password = args[2];
		int nResult = DriverConstants.FAILURE;
		try {
			nResult = m_DRIVER.create_radius(username, password);
		} catch (Exception e) {
			System.out.println("Exception while creating radius user");
			e.printStackTrace();
		}
		return nResult;
	}

	public static int authenticateUser(String[] args) {
		String username = args[1];
		String password = args[2];
		int nResult = DriverConstants.FAILURE;
		try {
			nResult =
				m_DRIVER.isValidUserNamePassword(username, password);
		} catch (Exception e) {
			System.out.println(
			"Exception while checking username/password");
			e.printStackTrace();
		}
		return nResult;
	}

	public static int changePassword(String[] args) {
		String username = args[1];
		String password = args[2];
		int nResult = DriverConstants.FAILURE;
		try {
			// The old password is passed as an empty string.
			nResult = m_DRIVER.changePasswd(username, "", password);
		} catch (Exception e) {
			System.out.println("Exception while modifying password");
			e.printStackTrace();
		}
		return nResult;
	}

	public static int deletePopUser(String[] args) {
		String username = args[1];
		int nResult = DriverConstants.FAILURE;
		try {
			nResult =
				m_DRIVER.remove_pop3(username);
		} catch (Exception e) {
			System.out.println("Exception while removing pop user");
			e.printStackTrace();
		}
		return nResult;
	}

	public static int deleteRadiusUser(String[] args) {
		String username = args[1];
		int nResult = DriverConstants.FAILURE;
		try {
			nResult =
				m_DRIVER.remove_radius(username);
		} catch (Exception e) {
			System.out.println("Exception while removing radius user");
			e.printStackTrace();
		}
		return nResult;
	}

	/**
	 * Determines what operation has to be done based on the command 
	 * and the arguments.
	 * @param args 
	 * @return 
	 */
	public static int doOperations(String[] args) {
		// Reading args[0] on an empty array throws ArrayIndexOutOfBoundsException, which main
		// catches. It then prints "insufficient arguments (0)" and the usage text.
		String strCommand = args[0];
		int nResult = DriverConstants.FAILURE;
		if (strCommand.equalsIgnoreCase("-auth")) {
			nResult = authenticateUser(args);
		} else if (strCommand.equalsIgnoreCase("-addrad")) {
			nResult = addRadiusUser(args);
		} else if (strCommand.equalsIgnoreCase("-addpop")) {
			nResult = addPopUser(args);
		} else if (strCommand.equalsIgnoreCase("-delrad")) {
			nResult = deleteRadiusUser(args);
		} else if (strCommand.equalsIgnoreCase("-delpop")) {
			nResult = deletePopUser(args);
		} else if (strCommand.equalsIgnoreCase("-chpwd")) {
			nResult = changePassword(args);
		} else {
			// An unknown command prints the usage and leaves the result at FAILURE, so main prints
			// "Returned -1".
			usage();
		}
		return nResult;
	}
	/**
	 * Gets the instance of the default driver being used.
	 * This is to be used only in the DriverCheck class.<br>
	 * DO NOT USE ANYWHERE ELSE<br>
	 * The class name is read from the "DriverName" key of the "Driver" resource bundle.
	 * @return JISPDriverInterface, or null if it cannot be created
	 */
	private static JISPDriverInterface getDriverInstance() {
		JISPDriverInterface driver = null;
		String m_strClassName = null;
		try {
			ResourceBundle resource = ResourceBundle.getBundle("Driver");
			m_strClassName = resource.getString("DriverName");
			driver =
				((JISPDriverInterface) Class.forName(
					m_strClassName)
						.newInstance());
		} catch (Throwable e) {
			System.out.println("Couldn't create the driver " + m_strClassName + ": " + e);
			driver = null;
		}
		return driver;
	}

	/**
	 * Main method. 
	 * Expects a command followed by its arguments, see usage().
	 * 
	 * @param args 
	 */
	public static void main(String[] args) {
		try {

			m_DRIVER = getDriverInstance();
			int nResult = doOperations(args);
			System.out.println("Returned " + nResult);
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println(
				"insufficient arguments ("
					+ args.length
					+ ")");
			usage();
		}
	}

	public static void usage() {
		System.out.println();
		System.out.println("USAGE: ");
		System.out.println(" -auth   username password");
		System.out.println(" -addrad username password");
		System.out.println(" -addpop username password");
		System.out.println(" -delrad username");
		System.out.println(" -delpop username");
		System.out.println(" -chpwd  username password");
	}

}
