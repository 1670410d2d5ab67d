/*
 * Paints a filled triangle inside an 11-pixel square. Two UI-manager colours form the edges, and
 * bRaised swaps which side gets the light one; bPressed picks a darker fill.
 */
package lanneria.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * A small bevelled arrow for a sorted column header: direction 0 points up, 1 points down. It is
 * as large as BlankIcon, so the header keeps its width.
 */
public class BevelArrowIcon implements Icon {
	private static final int SIZE = 11;

	private int m_iDirection;
	private Color m_clrEdge1;
	private Color m_clrEdge2;
	private Color m_clrFill;

	public BevelArrowIcon(int iDirection, boolean bRaised, boolean bPressed) {
		m_iDirection = iDirection;
		Color clrLight = UIManager.getColor("controlLtHighlight");
		Color clrDark = UIManager.getColor("controlShadow");
		m_clrEdge1 = bRaised ? clrLight : clrDark;
		m_clrEdge2 = bRaised ? clrDark : clrLight;
		m_clrFill = bPressed ? UIManager.getColor("controlDkShadow") : clrDark;
	}

	public int getIconHeight() {
		return SIZE;
	}

	public int getIconWidth() {
		return SIZE;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// With y at 0, an up arrow has its tip at 2 and its base at 8, and a down arrow is the
		// reverse. Across x the points sit at 5, 1 and 9.
		int iTop = m_iDirection == 0 ? y + 2 : y + SIZE - 3;
		int iBottom = m_iDirection == 0 ? y + SIZE - 3 : y + 2;
		int[] iXs = {x + SIZE / 2, x + 1, x + SIZE - 2};
		int[] iYs = {iTop, iBottom, iBottom};
		g.setColor(m_clrFill);
		g.fillPolygon(iXs, iYs, 3);
		// The left edge takes the first colour, while the right edge and the base take the second.
		g.setColor(m_clrEdge1);
		g.drawLine(iXs[0], iTop, iXs[1], iBottom);
		g.setColor(m_clrEdge2);
		g.drawLine(iXs[0], iTop, iXs[2], iBottom);
		g.drawLine(iXs[1], iBottom, iXs[2], iBottom);
	}
}
