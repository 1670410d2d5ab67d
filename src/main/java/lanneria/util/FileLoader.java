/*
 * Resolves resource names to URLs and ImageIcons for either an applet or a plain application.
 * Until setApplet stores a JApplet, loadImageIcon treats the name as a file path. Once an applet
 * is set, names are looked up through the applet's class loader first and then against its code
 * base.
 */
package lanneria.util;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JApplet;

public class FileLoader
{
  private static JApplet m_applet;

  /**
   * Resolves val relative to the applet's code base, so setApplet must have been called first; a
   * malformed result yields null.
   */
  public static URL getURL(String val)
  {
    URL url = m_applet.getCodeBase();
    URL url2 = null;

    try
    {
      url = new URL(url, val);
    }
    catch (MalformedURLException e)
    {
      url = null;
    }

    return url;
  }

  public static ImageIcon loadImage(String icon)
  {
    return loadImageIcon(icon, "");
  }

  public static ImageIcon loadImageIcon(String icon, String description)
  {
    ImageIcon img = null;

    if (m_applet == null)
    {
      img = new ImageIcon(icon, description);
    }
    else
    {
      URL url = null;
      URL url2 = null;

      // Try the class loader first, then fall back to the code base
      url = m_applet.getClass().getClassLoader().getResource(icon);

      // The class loader found nothing, so the name is resolved against the code base; when that
      // also fails, img stays null.
      if (url == null)
      {
        try
        {
          url = new URL(m_applet.getCodeBase(), icon);
        }
        catch (MalformedURLException e)
        {
          url = null;
        }
      }

      if (url != null)
      {
        img = new ImageIcon(url, description);
      }
    }

    return img;
  }

  public static void setApplet(JApplet applet)
  {
    m_applet = applet;
  }

}
