package com.elitecore.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field whose component type limits what it takes: type 1 takes digits only, any other
 * type takes any text.
 */
public class EliteTextField extends JTextField {
	private int m_iComponentType = 0;

	public EliteTextField(String strText) {
		super(strText);
	}

	public void setComponentType(int iComponentType) {
		m_iComponentType = iComponentType;
	}

	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int iOffset, String str, AttributeSet as) throws BadLocationException {
				for (int i = 0; m_iComponentType == 1 && str != null && i < str.length(); i++) {
					if (!Character.isDigit(str.charAt(i))) {
						return;
					}
				}
				super.insertString(iOffset, str, as);
			}
		};
	}
}
