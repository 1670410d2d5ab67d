/*
 * Caches ImageIcons by name in a static Hashtable, loading through FileLoader on a miss. A null
 * result is not stored, so a failed load is retried on the next request.
 */
package lanneria.util;

import java.util.Hashtable;

import javax.swing.ImageIcon;

public class IconCache
{
  private static Hashtable m_hash = new Hashtable();

	public static ImageIcon loadImageIcon(String icon)
	{
 		if (m_hash.containsKey(icon))
   	{
 			return (ImageIcon)m_hash.get(icon);
 		}

 		ImageIcon img = FileLoader.loadImage(icon);

 		if (img != null)
   	{
 			m_hash.put(icon, FileLoader.loadImage(icon));
  	}

    return img;
 	}

}
