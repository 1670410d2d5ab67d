package lanneria.util;

/**
 * An ID made of a text prefix and a number zero-padded to a fixed total length.
 */
public class IDData
{
  private String m_strPrefix;
  private int m_nID;
  private int m_nLength;
  private String m_strID; // String version of ID

  /**
   * COnstructor
   * Length is calculated internally
   * @param prefix String prefix, generally 'C', 'D' etc...
   * @param ID int NUmeric ID
   */
  public IDData(String prefix, int ID)
  {
    // The length is prefix plus digits, so there is no padding: ("C", 42) gives length 3 and a
    // next ID of "C43".
    this(prefix, ID, (prefix.length() + String.valueOf(ID).length()));
  }

  /**
   * Constructor
   * @param prefix String prefix, generally 'C', 'D' etc...
   * @param ID int NUmeric ID
   * @param length int length of the String ID
   */
  public IDData(String prefix, int ID, int length)
  {
    m_strPrefix = prefix;
    m_nID = ID;
    m_nLength = length;
  }

  /** Returns the numeric ID portion */
  public int getID()
  {
    return m_nID;
  }

  /**
   * Internally creates the next id by incrementing the numeric ID
   * Creates the numeric ID as next number
   * @return int next ID
   */
  public synchronized int getIntNextID()
  {
    // Synchronized so concurrent callers never receive the same number.
    ++m_nID;
    return m_nID;
  }

  /**
   * Gets the length of the ID
   *
   */
  public int getLength()
  {
    return m_nLength;
  }

  /** Returns the original ID within the IDData Object.
   *  This is set by parse(); when the ID is created using
   *  getStrNextID() this is set internally to the
   *  value of the newly generated ID
   */
  public String getOriginalID()
  {
    return m_strID;
  }

  /** Returns the prefix of the ID
   *
   */
  public String getPrefix()
  {
    return m_strPrefix;
  }

  /**
   * Creates the String ID by incrementing the numeric NextID
   * and using the prefix and lengths
   * The new ID is set in the internal member variables also
   */
  public synchronized String getStrNextID()
  {
    // Example: prefix "C", ID 41, length 10 gives "C42", short by 7, so the result is
    // "C000000042". An ID longer than the length is not cut.
    ++m_nID;
    StringBuffer strID = new StringBuffer();
    strID.append(m_strPrefix);
    strID.append(m_nID);
    int nDiff = m_nLength - strID.length();

    // add 0's
    int nLen = m_strPrefix.length();

    for (int i = 0; i < nDiff; i++)
    {
      // Zeros go right after the prefix, before the digits.
      strID.insert(nLen, '0');
    }

    m_strID = strID.toString();

    return m_strID;
  }

  /**
   * Parses the incoming string ID so as to try and find a matching IDData instance
   */
  public static IDData parse(String strID)
  {
    String strPrefix = "";
    int nID = 0;
    // Null input throws here, outside the try.
    int nLen = strID.length();
    String idstring = strID;
    try
    {
      int i = 0;
      // Scans back over the trailing digits; everything before them is the prefix.
      for (i = (strID.length() - 1); i >= 0; i--)
      {
        char chIn = strID.charAt(i);
        if (!Character.isDigit(chIn))
        {
          break;
        }
      }
      // When i is -1 the ID is all digits and the prefix stays empty.
      if (i >= 0)
      {
        strPrefix = strID.substring(0, (i + 1));
        strID = strID.substring(i + 1);
      }
      // With no trailing digits, nID stays 0.
      if (strID.length() > 0)
      {
        nID = Integer.parseInt(strID);
      }
    }
    catch (Exception e)
    {
      System.out.println("Error while parsing " + strID + " for ID Data.");
      // Digits beyond int range end up here, giving -1 while the prefix is kept.
      nID = -1;
    }
    // The whole string length is kept, so "C000000042" yields "C000000043" next.
    IDData parsed = new IDData(strPrefix, nID, nLen);
    parsed.setOriginalID(idstring);
    return parsed;
  }

  /** Sets the numeric ID in the object
   * @param nID upper numeric ID
   */
  public void setID(int nID)
  {
    m_nID = nID;
  }

  /** Sets the original string ID value if needed
   *
   */
  private void setOriginalID(String strID)
  {
    m_strID = strID;
  }

  /** Sets the Prefix of the ID
   * @param strPrefix Id prefix
   */
  public void setPrefix(String strPrefix)
  {
    m_strPrefix = strPrefix;
  }

  public String toString()
  {
    return "Prefix: " + m_strPrefix + ", Num ID: " + m_nID + ", Length: " + m_nLength
        + ", Str ID: " + m_strID;
  }

}
