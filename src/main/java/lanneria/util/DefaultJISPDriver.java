package lanneria.util;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base driver whose operations log and return fixed codes. The radius wrappers pass
 * DIALUP_MAIN_USER and the pop3 wrappers DIALUP_EMAIL_USER as the type of the int-taking methods.
 */
public class DefaultJISPDriver implements JISPDriverInterface {
	protected String m_strMailHost;
	protected String m_strEmailSuffix;
	protected Hashtable m_hashTable;
	private Collection m_collection;
	/**
	 * Holds named serving objects such as the SERVER_CONTEXT entry. Hashtable accepts neither null
	 * names nor null objects.
	 */
	private Hashtable m_hashServingObject = new Hashtable();
	private String m_strHost;

	public int activateUser(
			int type,
			String strUsername,
			String strPassword) {
		System.out.println("Activate User Default Checking");
		// Activation has no old password, so null goes in its place.
		return changePasswd(type, strUsername, null, strPassword);
		}

	public int block_pop3(String userId) throws OperationException {
		System.out.println(" Block _ POP3 Default Checking");
		return blockUser(DIALUP_EMAIL_USER, userId);
	}

	/**
	 * This default ignores both the type and the user and reports 0.
	 */
	public int blockUser(
			int type,
			String strUsername) throws OperationException {
		System.out.println("Block User Default Checking");
		return 0;
	}

	public int block_radius(String userId) throws OperationException {
		System.out.println("block radius Default  Checking ");
		return blockUser(DIALUP_MAIN_USER, userId);
	}

	/**
	 * 0 means the field may be changed. changeIntFieldValue treats any other value as a refusal
	 * and returns it unchanged.
	 */
	public int canChangeUserField(String strField) throws OperationException {
		return 0;
	}

	protected int changeIntFieldValue(
			String strUsername,
			String strFieldName,
			int nValue) throws OperationException {
		int nResult = this.canChangeUserField(strFieldName);
		if (nResult == 0) {
			Hashtable hashVal = new Hashtable();
			// Values are stored as decimal strings, for example 5 becomes "5".
			hashVal.put(
				strFieldName,
				String.valueOf(nValue));
			nResult = this.changeUserFieldValues(strUsername, hashVal);
		}
		return nResult;
	}

	public int changePasswd(
			int type,
			String strUsername,
			String strOldPassword,
			String strNewPassword) {
		System.out.println("Change Passwd Default Checking");
		return 0;
	}

	/**
	 * Changes the password via radius first and falls back to pop3 if that fails.
	 * @return the result code, or -999 on an OperationException
	 */
	public int changePasswd(
			String strUsername,
			String strOldPassword,
			String strNewPassword) {
		int nResult;
		try {
			nResult =
				this.changePasswd_radius(
					strUsername,
					strOldPassword,
					strNewPassword);
			// Any negative code from radius, not just FAILURE, leads to the pop3 attempt. The pop3
			// result is returned even if it is also negative.
			if (nResult < 0) {
				nResult =
					this.changePasswd_pop3(
							strUsername,
							strOldPassword,
						strNewPassword);
			}
		} catch (OperationException oe) {
			System.out.println(
				"Error in changing password: " + oe);
			oe.printStackTrace(System.err);
			// An exception from either attempt yields -999, which differs from every
			// DriverConstants code (0 to -7).
			nResult = -999;
		}
		return nResult;
	}

	public int changePasswd_pop3(
			String strUsername,
			String strOldPassword,
			String strNewPassword) throws OperationException {
		System.out.println("change Passwd DefaultChecking");
		return changePasswd(
			DIALUP_EMAIL_USER,
			strUsername,
			strOldPassword,
			strNewPassword);
	}

	public int changePasswd_radius(
			String strUsername,
			String strOldPassword,
			String strNewPassword) throws OperationException {
		System.out.println("change Passwd Default Checking ");
		return changePasswd(
			DIALUP_MAIN_USER,
			strUsername,
			strOldPassword,
			strNewPassword);
	}

	public int changeUserCurrentLogins(
			String strUsername,
			int nNumCurrentLogins) throws OperationException {
		return this.changeIntFieldValue(
			strUsername,
			DriverParameters.CURRENT_LOGIN_STR,
			nNumCurrentLogins);
	}

	public int changeUserFieldValues(
			int type,
			String strLoginName,
			Hashtable hashNewFieldValues) throws OperationException {
		return this.changeUserFieldValues(
			strLoginName,
			hashNewFieldValues);
	}

	public int changeUserFieldValues(
			String strLoginName,
			Hashtable hashNewFieldValues) throws OperationException {
		System.out.println("changeUserFieldValues (default returning 0) ");
		return 0;
	}

	public int changeUserMaxLogins(String strUsername, int nMaxLogins)
		throws OperationException {
		return changeIntFieldValue(strUsername, DriverParameters.MAX_LOGIN_STR, nMaxLogins);
	}

	public int changeUserName(
			int type,
			String strOldUsername,
			String strNewUsername,
			String strPassword) throws OperationException {
		return this.changeUserName(
			strOldUsername,
			strNewUsername,
			strPassword);
	}

	/**
	 * Removes the old radius user if it exists and creates the new one.
	 */
	public int changeUserName(
			String strOldUsername,
			String strNewUsername,
			String strPassword) throws OperationException {
		int nResult;
		System.out.println("Change UserName Default Checking ");
		// The old entry is removed first. The new one is created only when removal returns
		// SUCCESS.
		if (checkUserExists(strOldUsername) == DriverConstants.SUCCESS) {
			int nResult2 = remove_radius(strOldUsername);
			if (nResult2 == DriverConstants.SUCCESS) {
				nResult = create_radius(strNewUsername, strPassword);
			} else {
				System.err.println("Unable to Delete Radius ");
				nResult = DriverConstants.FAILURE;
			}
		} else {
			System.out.println("Skip user..................." + strOldUsername);
			ErrorFile.writeLog("User doesnot exist in LDAP creating new user........." + strNewUsername);
			nResult = create_radius(strNewUsername, strPassword);
		}
		return nResult;
	}

	public int checkUserDiskSpace(int type, String userId)
		throws OperationException {
		return checkUserDiskSpace(userId);
	}

	public int checkUserDiskSpace(String strUsername) throws OperationException {
		System.out.println("check user disk space Default Checking");
		return 0;
	}

	public int checkUserExists(int type, String strUsername) throws OperationException {
		return checkUserExists(strUsername);
	}

	public int checkUserExists(String strUsername) throws OperationException {
		System.out.println("checkUserExists (default returning -1) ");
		// FAILURE is -1, so by default every user is treated as absent and changeUserName only
		// creates the new name.
		return DriverConstants.FAILURE;
	}

	public int createUser(
			int type,
			String userId,
			String password) throws OperationException {
		System.out.println("Crate User Default Checking");
		return 0;
	}

	public int create_pop3(String userId, String password) throws OperationException {
		System.out.println("Create Pop3 Default Checking");
		return createUser(DIALUP_EMAIL_USER, userId, password);
	}

	public int create_radius(String strUsername, String strPassword)
		throws OperationException {
		System.out.println("create radius Default Checking");
		return createUser(DIALUP_MAIN_USER, strUsername, strPassword);
	}

	public int disconnectUser(String strUsername) {
		System.out.println("Disconnect User Default Checking");
		return 0;
	}

	public int getCurrentLogins(String username) {
		System.out.println("Current Logins Default Checking");
		return 0;
	}
	/**
	 * Returns the serving object registered as the server context. This may be null if none was set.
	 * 
	 * @return Object
	 */
	protected Object getDBContext() {
		return getServingObject(DriverParameters.SERVER_CONTEXT);
	}
	/**
	 * Returns the email suffix, falling back to the "EmailSuffix" parameter and then to the global default.
	 * @return String
	 */
	public String getEmailSuffix() {
		String strEmailSuffix = m_strEmailSuffix;
		// A value set via setEmailSuffix wins over the parameter, which wins over the global
		// default.
		if (strEmailSuffix == null) {
			strEmailSuffix = getParameter("EmailSuffix", null);
		}
		if (strEmailSuffix == null) {
			strEmailSuffix = Global.DEFAULT_EMAILSUFFIX;
		}
		return strEmailSuffix;
	}
	/**
	 * Returns the host name set via setHost.
	 * 
	 * @return String The host name.
	 */
	protected String getHost() {
		return m_strHost;
	}

	public Collection getLiveUsers(String userId) {
		Collection coll = m_collection;
		// A new empty Vector is returned when no collection is held, so callers never get null.
		if (coll == null) {
			coll = new Vector();
		}
		return coll;
	}

	public Hashtable getLiveUsers(Collection colUserNames) {
		System.out.println("Get Live Users Default Checking");
		return new Hashtable();
	}
	/**
	 * Returns the mailhost, falling back to the "MailHost" parameter and then to the global default.
	 * @return String
	 */
	public String getMailHost() {
		String strMailHost = m_strMailHost;
		// Same precedence as getEmailSuffix: setter, then parameter, then global default.
		if (strMailHost == null) {
			strMailHost = getParameter("MailHost", null);
		}
		if (strMailHost == null) {
			strMailHost = Global.MAIL_HOST;
		}
		return strMailHost;
	}
	/**
	 * Returns the named parameter, or the given default if it is not set.
	 * @param strKey 
	 * @param strDefaultValue 
	 * @return 
	 */
	public String getParameter(String strKey, String strDefaultValue) {
		String strResult = strDefaultValue;
		Hashtable hashParameters = getParameters();
		// Values must be Strings, and any other type throws ClassCastException on this cast.
		// Hashtable cannot hold null values, so a present key never yields null.
		if (hashParameters.containsKey(strKey)) {
			strResult = (String) hashParameters.get(strKey);
		}
		return strResult;
	}

	public Hashtable getParameters() {
		Hashtable hashParams = m_hashTable;
		// Until setParameters is called, a new empty table is returned on every call, so entries
		// put into it are not kept.
		if (hashParams == null) {
			hashParams = new Hashtable();
		}
		return hashParams;
	}
	/**
	 * Returns the object with the specified name from the pool of serving objects. If the named object is not found, null is returned. 
	 * 
	 * @return Object
	 * @param name String
	 */
	protected Object getServingObject(String name) {
		// Hashtable.get throws NullPointerException for a null name.
		return m_hashServingObject.get(name);
	}

	public Hashtable getUserFieldValues(
			int type,
			String strLoginName,
			Vector vctUserFields) throws OperationException {
		return this.getUserFieldValues(strLoginName, vctUserFields);
	}

	public Hashtable getUserFieldValues(
			String strLoginName,
			Vector vctUserFields) throws OperationException {
		System.out.println("getUserFieldValues (default returning empty) ");
		return new Hashtable();
	}

	public int handleVacation(
			String userId,
			String command,
			String reason,
			boolean message) {
		return 0;
	}

	public int isValidUserNamePassword(int type, String strUsername, String strPassword)
		throws OperationException {
		return this.isValidUserNamePassword(strUsername, strPassword);
	}

	public int isValidUserNamePassword(String strUsername, String strPassword)
		throws OperationException {
		System.out.println("isValidUserNamePassword: Checking");
		return 0;
	}

	public int removeUser(int type, String strUsername) throws OperationException {
		System.out.println("Remove User Default Checking");
		return 0;
	}

	public int remove_pop3(String strUsername) throws OperationException {
		System.out.println("remove Pop3 Default Checking");
		return removeUser(DIALUP_EMAIL_USER, strUsername);
	}

	public int remove_radius(String strUsername) throws OperationException {
		System.out.println("remove Pop3 created Default Checking");
		return removeUser(DIALUP_MAIN_USER, strUsername);
	}

	public int resetNextLogin(String strUsername) {
		System.out.println("Reset Next Login Default Checking");
		return 0;
	}

	public int resetUser(String strUsername) {
		System.out.println("Reset User Default Checking");
		return 0;
	}
	/**
	 * Sets the email suffix for this driver.
	 * 
	 * @param strEmailSuffix The suffix of the server
	 */
	public void setEmailSuffix(String strEmailSuffix) {
		m_strEmailSuffix = strEmailSuffix;
	}
	/**
	 * Sets the host name.
	 * 
	 * @param strHost The host name.
	 */
	public void setHost(String strHost) {
		m_strHost = strHost;
	}
	/**Set the mailhost for this driver.
	 * @param strMailHost 
	 */
	public void setMailHost(String strMailHost) {
		m_strMailHost = strMailHost;
	}
	/**
	 * Sets the parameters that this driver was started with. A null value is replaced by an empty table.
	 * 
	 * @param hashParameters The parameters required by the driver. 
	 */
	public void setParameters(Hashtable hashParameters) {
		// The caller's table is kept by reference, so later changes to it show through
		// getParameter.
		m_hashTable = hashParameters;
		if (m_hashTable == null) {
			m_hashTable = new Hashtable();
		}
	}
	/**
	 * Adds the specified object to the pool of serving objects. If an object with the specified name already exists in the pool, it will be replaced, else a entry with the specified name and object will be made.
	 * 
	 * @param name The name of the object being set.
	 * @param objServingObject The object that will be exposed via the name. 
	 */
	public void setServingObject(
			String name,
			Object objServingObject) {
		// A null name or null object throws NullPointerException, so an entry cannot be cleared by
		// setting null.
		m_hashServingObject.put(name, objServingObject);
	}
	
	
}
