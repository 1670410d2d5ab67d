package lanneria.gui;

import com.elitecore.gui.EliteArrowButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class provides up and down arrow buttons to the text field.
 * 
 */
public abstract class AbstractSpinText
													extends JPanel
													implements ActionListener
{
	protected JTextField				m_text					= null;

	private JPanel							m_buttonPanel		= null;

	private EliteArrowButton		m_btnIncrement	= null;

	private EliteArrowButton		m_btnDecrement	= null;

	private Dimension						m_dim						= null;

	/**
	 * Class constructor
	 */
	public AbstractSpinText(JTextField n_text)
	{
		super();

		setLayout(new BorderLayout());

		m_text = n_text;

		// This Dimension is widened by 10 pixels, matching the buttons' 10-pixel minimum width,
		// and getPreferredSize returns it.
		m_dim = m_text.getPreferredSize();
		m_dim.width += 10;

		m_buttonPanel = new JPanel(new BorderLayout());

		// Arrow button for increment operation
		m_btnIncrement = new EliteArrowButton(1);
		( (JComponent) m_btnIncrement).setMinimumSize(new Dimension(10, 10));

		// Arrow button for decrement operation
		m_btnDecrement = new EliteArrowButton(2);
		( (JComponent) m_btnDecrement).setMinimumSize(new Dimension(10, 10));

		// Register for action event
		( (AbstractButton) m_btnIncrement).addActionListener(this);
		( (AbstractButton) m_btnDecrement).addActionListener(this);

		m_btnIncrement.setMargin(1);
		m_btnDecrement.setMargin(1);

		// Add components to the panel
		m_buttonPanel.add(m_btnIncrement, BorderLayout.NORTH);
		m_buttonPanel.add(m_btnDecrement, BorderLayout.SOUTH);

		// BorderLayout gives WEST and EAST their preferred widths, so the text field and the
		// buttons keep the sizes set in setBounds. Any extra width stays in the empty center.
		add(m_text, BorderLayout.WEST);
		add(m_buttonPanel, BorderLayout.EAST);
	}// AbstractSpinText

	/**
	 * Listens to action events
	 */
	public void actionPerformed(ActionEvent oActionEvent)
	{
		// Sources are compared by identity with the two buttons. Events from any other source are
		// ignored.
		if (oActionEvent.getSource() == m_btnIncrement)
		{
			incrementText();
		}
		else if (oActionEvent.getSource() == m_btnDecrement)
		{
			decrementText();
		}
	}// actionPerformed

	/**
	 * Registers listener object
	 */
	public void addFocusListener(FocusListener n_listener)
	{
		// Focus listeners go to the text field rather than the panel, so they fire when the field
		// gains or loses focus.
		if (m_text != null)
		{
			m_text.addFocusListener(n_listener);
		}
	}

	/**
	 * Decrements the value in the text field
	 */
	protected abstract void decrementText();

	/**
	 * Returns the text field used
	 */
	public JTextField getTextField()
	{
		return m_text;
	}// getTextField

	/**
	 * Returns the preferred size of the component
	 */
	public Dimension getPreferredSize()
	{
		return m_dim;
	}// getPreferredSize

	/**
	 * Returns the text in the text field
	 */
	public abstract String getText();

	/**
	 * Increments the value in the text field
	 */
	protected abstract void incrementText();

	/**
	 * Sets the boundaries of the component
	 */
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		// Splits the width three quarters to the text and one quarter to the buttons. For example,
		// width 100 and height 20 give a 75x20 text field, a 25x20 button panel and 25x10 buttons.
		// Integer division drops remainders: width 10 gives 7 and 2.
		m_text.setPreferredSize(new Dimension(width * 3 / 4, height));
		m_buttonPanel.setPreferredSize(new Dimension(width / 4, height));
		( (JComponent) m_btnIncrement).setPreferredSize(new Dimension(width / 4, height / 2));
		( (JComponent) m_btnDecrement).setPreferredSize(new Dimension(width / 4, height / 2));
	}// setBounds

	/**
	 * Sets the enability of this component
	 */
	public void setEnabled(boolean n_bEnabled)
	{
		// Only the text field and both buttons change. The panel's own enabled state stays as it
		// was.
		m_text.setEnabled(n_bEnabled);

		( (AbstractButton) m_btnIncrement).setEnabled(n_bEnabled);
		( (AbstractButton) m_btnDecrement).setEnabled(n_bEnabled);
	}// setEnabled

	/**
	 * Sets the text in this component
	 */
	public abstract void setText(String n_sText);
} // end of AbstractSpinText class
