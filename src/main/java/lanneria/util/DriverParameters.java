package lanneria.util;

/**
 * This object is a container class which contains all the constants enumerating over one type of object. 
 * Two different types of values are indexed in this object. First are descriptive constants identifying 
 * the name of a field. The second type descrbies driver parameters that must be supplied to the driver in order to get it 
 * to function.
 */

public class DriverParameters {
	
/** Describes a user's password */
	public static final String PASSWORD_STR 	    	= "password" ;
/** Defines the user's userName*/
	public static final String USERNAME_STR	    	= "username" ;
/** Defines the users service that needs to be serviced*/
	public static final String SERVICE_STR	    	= "service" ;
/** to get users max number of logins*/
	public static final String MAX_LOGIN_STR	    	= "maxlogins" ;
/** to get users current login*/
	public static final String CURRENT_LOGIN_STR		= "currentlogins";
/** to get users Total time*/
	public static final String TOTAL_TIME_STR 		= "totaltime" ;
/** to get users Used time*/
	public static final String USED_TIME_STR 		= "usedtime" ;
/** to get users Rate Group Id*/
	public static final String RATE_GROUP_STR 		= "rategroupid";
/** to get users admin GroupId(number)*/
	public static final String GID_NUM_STR 		= "gidnumber" ;
	/** to get users CD serial id*/
	public static final String CD_SERIALID_STR 		= "cdserialid";
	/** to get users CD prefix*/
		public static final String CD_PREFIX_STR 		= "cdprefix" ;

/**To get first name ,last name , phoneno and address */
	public static final String FIRST_NAME_STR  		= "firstname" ;
	public static final String LAST_NAME_STR 			= "lastname" ;
	public static final String PHONE_STR 			= "phone" ;
	public static final String ADDRESS_STR 			= "address" ;
	public static final String CONTACT_PERSON_STR		= "contactperson";
	/**
	 * The key is "contactemail", which is separate from the EMAIL_SPACE keys below.
	 */
	public static final String EMAIL_INFO_STR		    = "contactemail";
	public static final String FAX_INFO_STR			= "faxinfo";
	public static final String CITY_STR			= "city";
	public static final String STATE_STR			= "state";
	public static final String ZIP_STR			= "zip";
/**To get web and mail space associated with user*/
	public static final String WEB_SPACE_MB  		= "webspacemb" ;
	/**
	 * Web and email space each have separate keys for MB, KB and bytes.
	 */
	public static final String WEB_SPACE_KB  		= "webspacekb" ;
	public static final String WEB_SPACE_BYTES  	=	"webspacebytes";
	public static final String EMAIL_SPACE_MB   		= "emailspacemb" ;
	public static final String EMAIL_SPACE_KB   		= "emailspacekb" ;
	public static final String EMAIL_SPACE_BYTES   	= "emailspacebytes";
/**To get ip addresses assosiated with users*/
	public static final String IP_ADDRESSES  		= "ip" ;
/** To get use rule*/
	public static final String MAN_RULE            	= "rule" ;
/** LIve*/
	public static final String MAN_LIVE            	= "live" ;	
/** man status */	
	public static final String MAN_STATUS			= "status";
/**To get cust id*/
	public static final String CUST_STR 			= "custid" ;
/**To get Active value whether user is active or not and to get deactivate reason*/
	public static final String ACTIVE_STR 			= "active" ;
	public static final String DEACTIVE_REASON_STR 	= "deactivereason" ;
	
/**To get admin message for  each user */
	public static final String ADMIN_MESSAGE_STR 	= "adminmessage" ;
	
/**To get usertypeid */
	public static final String USERTYPE_STR 			= "usertypeid" ;
	
/**To get max client logins  */
	public static final String MAX_CLIENT_LOGINS 	= "maxclientlogins" ;
	
/**To get roaming status of a user. */
	public static final String ROAMING_STR	 	= "isroamingallowed";
		
/**To get mac If any assosiated with the user.  */
	public static final String MAC_STR	 	= "mac";
	
/** To get the bandwidth associated with the user */
	public static final String BANDWIDTH	 	= "bandwidth";

	public static final String LOCATIONID	 	= "locationid";

	public static final String REMOTE_READER = "reader";
	
	/**
	 * Name under which DefaultJISPDriver.getDBContext looks up its serving object.
	 */
	public static final String SERVER_CONTEXT = "servercontext";

	/**To get accesspolicyid */
	public static final String ACCESS_POLICY_STR = "accesspolicyid";
	/**To get expiration date of the user considering period parameter. */
	public static final String EXPIRATION_DATE = "expirationDate";
	/**
	 * Lists 28 of the keys above. SERVICE_STR, IP_ADDRESSES and every constant from MAN_STATUS on
	 * are not included. Keys are matched exactly where used as Hashtable keys, so the mixed-case
	 * "expirationDate" must be written as is.
	 */
	public  static final String[] REPLACABLE_PREDEFINED_FIELDS = {USERNAME_STR,PASSWORD_STR,MAX_LOGIN_STR ,
																CURRENT_LOGIN_STR,TOTAL_TIME_STR,USED_TIME_STR,
																RATE_GROUP_STR,GID_NUM_STR, CD_SERIALID_STR, CD_PREFIX_STR,FIRST_NAME_STR,LAST_NAME_STR,
																PHONE_STR,ADDRESS_STR, CONTACT_PERSON_STR, 
																EMAIL_INFO_STR, FAX_INFO_STR, CITY_STR, STATE_STR,
																ZIP_STR,WEB_SPACE_MB,EMAIL_SPACE_MB, EMAIL_SPACE_KB,
																EMAIL_SPACE_BYTES,WEB_SPACE_KB,WEB_SPACE_BYTES, MAN_RULE ,MAN_LIVE
																};
}
