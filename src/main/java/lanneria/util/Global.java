/*
 * Holds process-wide constants and settable statics shared by the business classes: record codes,
 * key prefixes, default IDs, mail subjects, template paths and tunable limits. init() fills the
 * mail host, customer defaults and staff-ID encryption flag from the "Global" property file
 * through PropertyFileUtility. It then reads cache limits from "Cache". Until init runs, the
 * non-final fields keep the initial values written here.
 */
package lanneria.util;

/**
 * When ever any globals which are to be shared by all the business logic classes
 * are added, they should be added here.
 * Frequently used strings like DEFAULT_CUSTOMERID, DEFAULT_DEALERID etc also should
 * be present here.
 *
 *
 */
public class Global
{

  /**
   *The static final types indicate that the
   *instalationhourtable has to add either the instalationhourpercentage or absolutehours
   *to the instalation date
   */
  public static final int CUSTOMER_HOUR_IN_PERCENTAGE = 1;

  public static final int CUSTOMER_HOUR_ABSOLUTE = 2;

  /**
   * Address types are two-digit strings, so under string equality "1" does not match "01".
   */
  public static final String ADDRESS_PERMENANT = "01";

  public static final String ADDRESS_CURRENT = "02";

  public static final String ADDRESS_BILLING = "03";

  public static final String ADDRESS_OTHER = "04";

  public static final String ADDRESS_CREDITCARD = "05";

  /**
   * PHONE_PHONE1 and CELL_PHONE both hold "03", and PHONE_PHONE2 and BEEPER both hold "04", so a
   * stored code alone does not tell those pairs apart.
   */
  public static final String PHONE_HOME = "01";

  public static final String PHONE_OFFICE = "02";

  public static final String PHONE_PHONE1 = "03";

  public static final String PHONE_PHONE2 = "04";

  public static final String CELL_PHONE = "03";

  public static final String BEEPER = "04";

  public static final String INVOICE_KEY = "ICE/1999-2000/";

  /**
   * Shares "-1" with NEW_CUSTOMER, NEW_STAFF and the other per-record NEW_ constants; NEW_OPTION
   * and NEW_REPORTS use "NEW" instead.
   */
  public static final String NEW_INVOICE = "-1";

  public static final String INVOICE_CUSTOMERTYPE = "C"; //Customer

  public static final String INVOICEDETAIL_SERVICETYPE = "S"; //Service

  /**
   * Several single-letter prefixes repeat: "S" for staff, sales returns and CDPREFIX; "P" for
   * payments and performance invoices; "G" for rate groups and GROUP_KEY.
   */
  public static final String CUSTOMER_KEY = "C";

  public static final String NEW_CUSTOMER = "-1";

  /**
   * The single quotes are part of the string value, as in DEFAULT_USERINDICATION,
   * DEFAULT_CUST_EMAIL and the quoted DEFAULT_*ID constants further down.
   */
  public static final String DEFAULT_ACTIVE = "'Y'";

  public static String DEFAULT_CUST_EMAIL = "'default@localhost'";

  public static String DEFAULT_CUSTOMER_FTPADDRESS =
      "ftp://default@localhost";

  public static final String DEL_USER_PREFIX = "*";

  public static final String DEFAULT_USERINDICATION = "'U'";

  public static String DEFAULT_CUST_WEBSITE = "localhost";

  public static String DEFAULT_EMAILSUFFIX = "@localhost";

  public static final String STAFF_KEY = "S";

  public static final String NEW_STAFF = "-1";

  public static String DEFAULT_EMAIL = "info@localhost";

  public static final String ITEM_KEY = "I";

  public static final String NEW_ITEM = "-1";

  public static final String DEALER_KEY = "D";

  public static final String NEW_DEALER = "-1";

  public static final String PAYMENT_KEY = "P";

  public static final String NEW_PAYMENT = "-1";

  public static final String CDINFO_KEY = "SAA";

  public static final String NEW_CDINFO = "-1";

  public static final String RATEGROUP_KEY = "G";

  public static final String NEW_RATEGROUP = "-1";

  public static final String RATE_KEY = "";

  public static final String NEW_RATE = "-1";

  public static final String PAPERMETHOD = "PAPER";

  public static final String EMAILMETHOD = "EMAIL";

  public static final String BONUSACT_KEY = "B";

  public static final String NEW_BONUSACT = "-1";

  public static final String MONTH = "12";

  public static final String BILL_OFFSET = "0";

  public static final String INSTALL_FREE = "0"; //Free

  public static final String MAX_UNIT = "0"; //Unlimited Service

  public static final String PROIRITY = "0";

  public static final String PRICE = "0";

  public static final String INSERT = "I";

  public static final String DELETE = "D";

  public static final String UPDATE = "U";

  public static final String PAYMENT_CUSTOMERTYPE = "C";

  /**
   * Not final, unlike CDINFO_KEY, so it can be reassigned at run time; nothing in this class does
   * so.
   */
  public static String CDPREFIX = "S";

  public static final int POS = 1;

  public static final String NUMID = "00001";

  public static final String ADMIN = "10";

  public static final String SECOND_ADMIN = "9";

  /**
   * Default IDs are a letter prefix followed by digits, ten characters in all.
   * IDData.parse("D000000001") scans back over the digits and stops at 'D', giving prefix "D",
   * numeric ID 1 and length 10.
   */
  public static final String DEFAULT_DEPARTMENT = "D000000001";

  public static final String DEFAULT_BUSINESS_UNIT = "B000000000";

  public static final String DEFAULT_TITLE = "TI00000001";

  public static final String DEFAULT_ASSET = "A000000001";

  public static final String DEFAULT_COUNTRY = "INDIA";

  public static final String NEW_OPTION = "NEW";

  public static final String NEW_REPORTS = "NEW";

  public static final String UNASSIGNED = "UnAssigned";
  public static final String ASSIGNED = "Assigned";
  public static final String DAMAGED = "Damaged";
  public static final String OTHER = "Other";

  public static final String DEACTIVATE_SUBJECT =
      "Message From HELPDESK (DEACTIVATE)";

  public static final String ACTIVATE_SUBJECT =
      "Message From HELPDESK (ACTIVATE)";

  public static final String DEACTIVATELIST_SUBJECT =
      "Message From ISPBILLING (DEACTIVATE LIST)";

  public static final String ACTIVATELIST_SUBJECT =
      "Message From ISPBILLING(ACTIVATE LIST)";

  public static final String DEFAULT_EMAIL_PREFIX = "localhost";

  /**
   * These template paths are relative, so when opened as files they resolve against the working
   * directory.
   */
  public static final String DEACTIVATE_TEMPLATE =
      "templates/Deactivate.template";

  public static final String ACTIVATE_TEMPLATE =
      "templates/Activate.template";
  public static final String DEACTIVATELIST_TEMPLATE =
      "templates/DeactivateList.template";
  public static final String ACTIVATELIST_TEMPLATE =
      "templates/ActivateList.template";
  // Performance Invoice
  public static final String PERFOMANCEINVOICE_KEY = "P";

  public static final String NEW_PERFOMANCEINVOICE = "-1";

  public static final String PERFOMANCEINVOICE_CUSTOMERTYPE = "C"; //Customer

  // Sales Return Invoice
  public static final String SALESRETURN_KEY = "S";

  public static final String NEW_SALESRETURN = "-1";

  public static final String SALESRETURN_CUSTOMERTYPE = "C"; //Customer

  public static final String DEFAULT_GUARANTOR = "S000000001";

  public static final String PAYMENT_SR = "SR";

  /**
   * A fixed limit, separate from the tunable MRU_MAXROWS and CUSTOMER_CACHESIZE that
   * getCacheProperties can change.
   */
  public static final int MAXROWS = 100;

  /**
   * ErrorFile.trace reads this flag and prints its messages to standard output only while it is
   * true.
   */
  public static boolean DEBUG = false;

  public static String MAIL_HOST = "localhost";

  public static final String CITY_KEY = "0";
  public static final String REPORT_KEY = "R";

  public static final String GROUP_KEY = "G";

  // Staff id encryption flag
  public static String STAFF_ENCR = "false";

  public static final String VERSION = "JISP 4.3.0.4";
  // variables
  public static String DATE_INPUT = "dd/MM/yyyy";
  public static String DATE_SYSTEM = "dd/MM/yyyy";

  /** Maximum No. of Rows to be cached by MRU Cache Manager */
  public static int MRU_MAXROWS = 300;
  // MRU table will be updated only after every interval specified by this TIMESTAMP
  public static int MRU_TIMESTAMP = 600;
  /**
   * Boolean.valueOf gives true only for "true" in any letter case, so any other text in
   * "mru_dbenabled" turns this off.
   */
  public static boolean MRU_DBENABLED = true;
  /** Maximum No. of Customers to be cached by CacheManager */
  public static int CUSTOMER_CACHESIZE = 100;

  /**
   * Non-final, but neither init method assigns it, so it keeps this value unless other code
   * changes it.
   */
  public static String DEFAULT_LOCATION = "L00000";
  public static String DEFAULT_STOCKTRANSFERID = "ST00000000";

  /**
   * Ten characters inside the quotes, the same shape IDData builds with length 10: new IDData("C",
   * 0, 10).getStrNextID() raises the ID to 1, then pads "C1" with eight zeros after the prefix to
   * give "C000000001".
   */
  public static final String DEFAULT_CUSTID = "'C000000000'";

  public static final String DEFAULT_DEALERID = "'D000000000'";

  public static final String DEFAULT_STAFFID = "'S000000000'";

  public static final String DEFAULT_STAFFID_NO_QUOTE = "S000000000";

  public static final String DEFAULT_INVOICEID = "'INV00000000000000000'";

  public static final String DEFAULT_SERIALID = "'S000000000'";

  public static final String DEFAULT_RATEGROUPID = "'G000'";

  // Payment

  public static final String DEFAULT_PAYMENT_TYPE = "Cash";

  public static final int CUSTOMER_USERNAME_COL = 15;

  public static final String DEFAULT_SERVICEID =
      "S00";

  public static final int EXTRA_DAY_USED_MINUTES = 0;

  /**
   * Each fallback string equals the field's initial value, such as "300" for MRU_MAXROWS.
   * Integer.parseInt throws NumberFormatException if a property holds non-numeric text. In that
   * case the fields set before the bad entry keep their new values.
   */
  public static void getCacheProperties(String filename) {
    MRU_MAXROWS = Integer.parseInt(
        PropertyFileUtility.getPropertyValue(filename, "rowsmaxlimit", "300"));
    MRU_TIMESTAMP =
        Integer.parseInt(
            PropertyFileUtility.getPropertyValue(filename,
                                                 "mru_updatefrequency", "600"));
    MRU_DBENABLED = Boolean.valueOf(
        PropertyFileUtility.getPropertyValue(filename, "mru_dbenabled", "true"))
        .booleanValue();
    CUSTOMER_CACHESIZE =
        Integer.parseInt(
            PropertyFileUtility.getPropertyValue(filename, "customercachesize",
                                                 "100"));

  }

  /**
   * Loads the general settings before the cache settings; the two groups touch separate fields, so
   * the order only matters when one parse throws and stops the rest.
   */
  public static void init() {
    init("Global");
    getCacheProperties("Cache");
  }

  public static void init(String filename) {

    MAIL_HOST = PropertyFileUtility.getPropertyValue(filename,
        "mail_host",
        "localhost");

    // The fallback here, "'localhost'", carries quotes, while the field's initial value does not,
    // so the stored text depends on whether init ran.
    DEFAULT_CUST_WEBSITE = PropertyFileUtility.getPropertyValue(filename,
        "default_cust_website",
        "'localhost'");

    DEFAULT_EMAILSUFFIX = PropertyFileUtility.getPropertyValue(filename,
        "default_emailsuffix",
        "@localhost");

    DEFAULT_CUST_EMAIL = PropertyFileUtility.getPropertyValue(filename,
        "default_custsuffix",
        "'default@localhost'");

    DEFAULT_CUSTOMER_FTPADDRESS =
        PropertyFileUtility.getPropertyValue(filename,
        "default_customer_ftpaddresss",
        "ftp://default@localhost");

    // staff id encryption flag
    STAFF_ENCR = PropertyFileUtility.getPropertyValue(filename,
        "encryptstaff",
        "false");
  }

}
