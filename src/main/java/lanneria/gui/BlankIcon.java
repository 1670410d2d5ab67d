/*
 * Fixed-size square Icon that draws an outline in its color, or nothing when the color is null.
 */
package lanneria.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class BlankIcon
					   implements Icon
{
	private Color	m_clrFill	= null;

	private int		m_iSize		= 11;

	public BlankIcon()
	{
		this(null, 11);
	}

	public BlankIcon(Color n_clrFill, int n_iSize)
	{
		m_clrFill = n_clrFill;
		m_iSize = n_iSize;
	}

	public int getIconHeight()
	{
		return m_iSize;
	}

	public int getIconWidth()
	{
		return m_iSize;
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		if (m_clrFill != null)
		{
			g.setColor(m_clrFill);
			// Subtracting one keeps the outline inside the square: a size of 11 spans x to x+10.
			g.drawRect(x, y, m_iSize - 1, m_iSize - 1);
		}
	}
}
