/*
 * Builds a GET URL from a base string plus key/value parameters, opens it and reads the whole
 * response body. The call counts as successful when the body contains "ok" in any letter case.
 * setURL and setParameter only record their values and raise a flag. The next callURL then
 * rebuilds m_url from them, so any number of setter calls can come before a call.
 */
package lanneria.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class HttpCaller
{
  private URL m_url;
  private HttpURLConnection m_httpConnection;
  private String m_strURL = null;
  private Hashtable m_cgiParams;
  /**
   * Set by either setter and never cleared, so every callURL after the first setter call rebuilds
   * the URL.
   */
  private boolean m_bShouldConstruct;

  private static boolean m_DEBUG = false;

  public HttpCaller()
  {
    m_httpConnection = null;
    m_url = null;
    m_cgiParams = new Hashtable();
    m_bShouldConstruct = false;
  }

  /**
   * Returns false when no URL has been built. The body is read in 1024-byte chunks, and each chunk
   * is decoded separately with the platform charset. The match is a substring test, so a body of
   * "BROKEN" lowercases to "broken" and still returns true.
   */
  public boolean callURL() throws IOException, MalformedURLException
  {
    if (m_bShouldConstruct)
    {
      constructURL();
    }
    if (m_url == null)
    {
      return false;
    }

    m_httpConnection = (HttpURLConnection) m_url.openConnection();
    m_httpConnection.connect();

    String strData = "";

    if (m_httpConnection != null)
    {
      InputStream inputStream = m_httpConnection.getInputStream();
      String strBuffer = "";
      int nCurrSize;
      byte[] byteBuffer = new byte[1024];

      do
      {
        nCurrSize = inputStream.read(byteBuffer);
        if (nCurrSize <= 0)
        {
          break;
        }

        strBuffer = new String(byteBuffer, 0, nCurrSize);
        strData = strData + strBuffer;
      }
      while (nCurrSize > 0);
      inputStream.close();

      // Process info

      if (strData.toLowerCase().trim().indexOf("ok") >= 0)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return true;
  }

  public void constructURL() throws MalformedURLException, UnsupportedEncodingException
  {
    String strURL = m_strURL;
    int nSize = m_cgiParams.size();
    if (m_DEBUG)
    {
      System.out.println("Elements : " + nSize);
    }
    Enumeration em = m_cgiParams.keys();
    for (int i = 0; i < nSize; i++)
    {
      String strKey = (String) em.nextElement();
      String strValue = (String) m_cgiParams.get(strKey);

      if (m_DEBUG)
      {
        System.out.println("Param : " + strKey + " Value : " + strValue);
      }

      // Each pair after the first follows an "&", and keys and values are URL encoded.
      strURL = strURL + (i > 0 ? "&" : "") + URLEncoder.encode(strKey, "UTF-8") + "=" + URLEncoder.encode(strValue, "UTF-8");
    }

    m_url = new URL(strURL);

    if (m_DEBUG)
    {
      System.out.println(strURL);
    }
  }

  /**
   * Expects the URL, key and value as the first three arguments; with fewer, the array index
   * exception is caught and printed.
   */
  public static void main(String args[])
  {
    m_DEBUG = true;

    try
    {
      if (m_DEBUG)
      {
        System.out.println("Use: <m_url> <key> <value> ");
      }
      HttpCaller hc = new HttpCaller();
      hc.setURL(args[0]);
      hc.setParameter(args[1], args[2]);
      hc.constructURL();
      // constructURL already ran above, but the flag is still set, so callURL builds the same URL
      // again.
      if (hc.callURL())
      {
        if (m_DEBUG)
        {
          System.out.println("OK");
        }
      }
      else
      {
        if (m_DEBUG)
        {
          System.out.println("Error");
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("Exception : " + e);
    }
  }

  public void setParameter(String strKey, String strValue)
  {
    m_cgiParams.put(strKey, strValue);
    m_bShouldConstruct = true;
  }

  public void setURL(String strURL)
  {
    m_strURL = strURL;
    m_bShouldConstruct = true;
  }
}
