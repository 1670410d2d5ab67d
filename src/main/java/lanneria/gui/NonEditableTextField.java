package lanneria.gui;

import java.awt.Color;

import javax.swing.JTextField;

/**
 *	A non editable Textfield.
 */
public class NonEditableTextField extends JTextField{

	/**
	 *	Sets the textfield to non editable. 
	 */
	public NonEditableTextField() {
		super();
		init();
	}
	
	/**
	 *	Sets the textfield to non editable. 
	 *	@param displayString The text displayed on the field.
	 */
	public NonEditableTextField(String displayString) {
		super(displayString);
		init();
	}
	
	/**
	 *	Sets the textfield to non editable. 
	 *	@param displayString The text displayed on the field.
	 *	@param size The column size.
	 */
	public NonEditableTextField(String displayString, int size) {
		super(displayString, size);
		init();
	}
	
	/**
	 * Called by every constructor; the light grey background marks the field as read-only.
	 */
	protected void init() {
		setEditable(false);
		setBackground(Color.lightGray);
	}
}
