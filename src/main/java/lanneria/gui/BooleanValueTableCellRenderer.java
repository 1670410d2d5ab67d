package lanneria.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer component for <code>Boolean</code> datatype.
 */
public class BooleanValueTableCellRenderer extends JLabel
		implements TableCellRenderer
{
  /**
   * Contains text displayed at the time of <code>true</code> state.
   *
   */
  private String m_sTrueValueText = null;

  /**
   * Contains text displayed at the time of <code>false</code> state.
   *
   */
  private String m_sFalseValueText = null;

  /**
   * Contains icon to be displayed at the time of <code>false</code> state.
   *
   */
  private ImageIcon m_falseValueIcon = null;

  /**
   * Contains icon to be displayed at the time of <code>true</code> state.
   *
   */
  private ImageIcon m_trueValueIcon = null;

  /**
   * Contains the current state.
   */
  private boolean m_bCurrentValue = false;

  /**
   * Default constructor.
   *
   */
  public BooleanValueTableCellRenderer()
  {
    // Shows "True" or "False" with no icon. A null icon leaves the text alone.
    this("True", "False",
         null, null);
  }

  /**
   * Constructor.
   *
   * @param n_sTrueValue the text to be displayed for <code>true</code> state.
   * @param n_sFalseValue the text to be displayed for <code>false</code> state.
   * @param n_trueValueIcon the icon to be displayed for <code>true</code> state.
   * @param n_falseValueIcon the icon to be displayed for <code>false</code> state.
   */
  public BooleanValueTableCellRenderer(String n_sTrueValue,
                                      String n_sFalseValue,
                                      ImageIcon n_trueValueIcon,
                                      ImageIcon n_falseValueIcon)
  {
    super();
    m_sTrueValueText = n_sTrueValue;
    m_sFalseValueText = n_sFalseValue;
    m_trueValueIcon = n_trueValueIcon;
    m_falseValueIcon = n_falseValueIcon;
    // A JLabel is not opaque by default, and without this the backgrounds set below would not be
    // painted.
    this.setOpaque(true);
  }

  /**
   * Returns the component to be displayed for the Boolean column.
   *
   * @return the component to be displayed for the Boolean column.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int n_iRow,
                                                 int column)
  {
    // Null and non-Boolean values are both shown as false.
    if(value == null)
    {
      m_bCurrentValue = false;
    }
    else if(value instanceof Boolean)
    {
      m_bCurrentValue = ((Boolean)value).booleanValue();
    }
    else
    {
      m_bCurrentValue = false;
    }

    if(m_bCurrentValue)
    {
      // Text and icon are set for both branches on every call because this one instance renders
      // every cell. A branch that skipped them would show the previous cell's values.
      setText(m_sTrueValueText);
      setIcon(m_trueValueIcon);
    }
    else
    {
      setText(m_sFalseValueText);
      setIcon(m_falseValueIcon);
    }
    // Every state gets a one-pixel line border, so the text never shifts. The grid color marks the
    // focused selected cell. Otherwise the border matches the background and cannot be seen.
    if (isSelected)
    {
        if(hasFocus)
        {
            setBorder(BorderFactory.createLineBorder(table.getGridColor()));
        }
        else
        {
            setBorder(BorderFactory.createLineBorder(table.getSelectionBackground()));
        }

        setBackground(table.getSelectionBackground());
        setForeground(table.getSelectionForeground());

    }
    else
    {
        setBorder(BorderFactory.createLineBorder(table.getBackground()));
        setBackground(table.getBackground());
        setForeground(table.getForeground());

    }

    return this;
  }

   /**
   * Sets the icon to be displayed when boolean value is false
   *
   * @param n_icIcon icon to be displayed
   */
  public void setFalseValueIcon(ImageIcon n_icIcon)
  {
    // Each setter only stores the value. It shows the next time a cell is rendered.
    m_falseValueIcon = n_icIcon;
  }

  /**
   * Sets the text to be displayed when boolean value is false
   *
   * @param n_sText text to be displayed
   */
  public void setFalseValueText(String n_sText)
  {
    m_sFalseValueText = n_sText;
  }

  /**
   * Sets the icon to be displayed when boolean value is true
   *
   * @param n_icIcon icon to be displayed
   */
  public void setTrueValueIcon(ImageIcon n_icIcon)
  {
    m_trueValueIcon = n_icIcon;
  }

  /**
   * Sets the text to be displayed when boolean value is true
   *
   * @param n_sText text to be displayed
   */
  public void setTrueValueText(String n_sText)
  {
    m_sTrueValueText = n_sText;
  }
}
