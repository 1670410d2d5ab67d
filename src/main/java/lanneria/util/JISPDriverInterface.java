/*
 * Declares the user-account operations a driver must supply: creating, activating, blocking,
 * removing and renaming users, changing passwords, field values and login limits, checking
 * existence, disk space and credentials, disconnecting sessions and listing live users. Several
 * operations are overloaded with and without an int type that picks one of the four user kinds
 * below. Create, block, remove and changePasswd also have separate _pop3 and _radius forms. Most
 * results are int codes, while field reads and live-user listings come back as collections or
 * tables. The setters supply hosts, the e-mail suffix, a parameter table and keyed serving
 * objects.
 */
package lanneria.util;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

public interface JISPDriverInterface {
    /**
     * The four values accepted by the int type parameter, 0 to 3, crossing DIALUP and MAN with
     * main and e-mail users.
     */
    public final static int DIALUP_MAIN_USER = 0;
    public final static int DIALUP_EMAIL_USER = 1;
    public final static int MAN_MAIN_USER = 2;
    public final static int MAN_EMAIL_USER = 3;

    public int activateUser(int type, String userName, String password) throws OperationException;

    public int blockUser(int type, String userName) throws OperationException;

    public int block_pop3(String userName) throws OperationException;

    public int block_radius(String userName) throws OperationException;

    public int canChangeUserField(String userName) throws OperationException;

    public int changePasswd(int type, String userName, String oldPassword, String newPassword) throws OperationException;

    public int changePasswd(String userName, String oldPassword, String newPassword) throws OperationException;

    public int changePasswd_pop3(String userName, String oldPassword, String newPassword) throws OperationException;

    public int changePasswd_radius(String userName, String oldPassword, String newPassword) throws OperationException;

    public int changeUserCurrentLogins(String userName, int currentLogins) throws OperationException;

    public int changeUserFieldValues(int type, String userName, Hashtable fieldValues) throws OperationException;

    public int changeUserFieldValues(String userName, Hashtable fieldValues) throws OperationException;

    public int changeUserMaxLogins(String userName, int maxLogins) throws OperationException;

    public int changeUserName(int type, String userName, String newUserName, String password) throws OperationException;

    public int changeUserName(String userName, String newUserName, String password) throws OperationException;

    public int checkUserDiskSpace(int type, String userName) throws OperationException;

    public int checkUserDiskSpace(String userName) throws OperationException;

    public int checkUserExists(int type, String userName) throws OperationException;

    public int checkUserExists(String userName) throws OperationException;

    public int createUser(int type, String userName, String password) throws OperationException;

    public int create_pop3(String userName, String password) throws OperationException;

    public int create_radius(String userName, String password) throws OperationException;

    public int disconnectUser(String userName) throws OperationException;

    public int getCurrentLogins(String userName) throws OperationException;

    public String getEmailSuffix() throws OperationException;

    public Collection getLiveUsers(String server) throws OperationException;

    public Hashtable getLiveUsers(Collection servers) throws OperationException;

    public String getMailHost() throws OperationException;

    public Hashtable getUserFieldValues(int type, String userName, Vector fields) throws OperationException;

    public Hashtable getUserFieldValues(String user, Vector fields) throws OperationException;

    /**
     * Apart from the setters, this is the only operation that declares no OperationException, so
     * it can report failure only through its int result or an unchecked exception.
     */
    public int handleVacation(String userName, String vacationSubject, String vacationMessage, boolean enable);

    public int isValidUserNamePassword(int type, String UserName, String password) throws OperationException;

    public int isValidUserNamePassword(String userName, String password) throws OperationException;

    public int removeUser(int type, String userName) throws OperationException;

    public int remove_pop3(String userName) throws OperationException;

    public int remove_radius(String userName) throws OperationException;

    public int resetNextLogin(String userName) throws OperationException;

    public int resetUser(String userName) throws OperationException;

    public void setEmailSuffix(String emailSuffix);

    public void setHost(String host);

    public void setMailHost(String host);

    /**
     * setParameters is the only setter that declares OperationException.
     */
    public void setParameters(Hashtable parameters) throws OperationException;

    public void setServingObject(String key, Object value);
}
