package lanneria.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class EPlainDocument extends PlainDocument {
private String format;
/**
 * Returns the format with every placeholder shown as '_'.
 * @return java.lang.String
 */
public String getDisplayString() {
	try {
		// Each placeholder becomes '_': '#' for a digit, 'A' for a letter, 'X' for either. For
		// example, format "##/##" displays as "__/__". With no format set, an empty string is
		// returned.
		return getFormat().replace('#','_').replace('A','_').replace('X','_');
	} catch( Exception e) {
		return "";
	}
}
/**
 * @return java.lang.String
 */
public String getFormat() {
	return format;
}
/**
 * Overwrites the document character by character with the input that fits the format.
 * @param offset int
 * @param str String
 * @param attributes javax.swing.text.AttributeSet
 */
public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException {
	try {
		int off = offset;
		for( int i=0; i<str.length(); i++) {
			// Each accepted character overwrites the one at its position, so the document length
			// always equals the format length. A rejected character still advances the position.
			// Input past the format's end throws, and every exception is swallowed.
			if( isValidChar(format.charAt(off), str.charAt(i))) {
				super.remove(off,1);
				super.insertString(off, str.substring(i,i+1), attributes);
			}
			off++;
		}
	} catch( Exception e) {}
}
/**
 * @param format char
 * @param input char
 * @return boolean
 */
public boolean isValidChar(char format, char input) {
	// A literal format character matches itself, so separators such as '/' are accepted as typed.
	if( format == input) return true;
	if((format == '#') && (Character.isDigit(input))) return true;
	if((format == 'A') && (Character.isLetter(input))) return true;
	if((format == 'X') && (Character.isLetterOrDigit(input))) return true;
	return false;
}
/**
 * This method provides custom initialization of the document.
 */
public void postInitialize() {
	try { 
		// Calls the superclass insert to bypass the format check. setFormat must come first, or
		// the display string is empty.
		super.insertString(0,getDisplayString(),null); 
	} catch( Exception e) {}
}
/**
 * Replaces removed characters that differ from the format with '_'.
 * @param offset int
 * @param length int
 */
public void remove(int offset, int length) throws BadLocationException {
	String str = getText(offset, length);
	int size = str.length();
	int off = offset;
	for ( int i=0; i<size; i++) {
		// Removal never shortens the document. Each character becomes '_' unless it equals the
		// format character at that position.
		if( format.charAt(off) != str.charAt(i)) {
			super.remove(off,1);
			super.insertString(off,"_", null);
		} else {
			super.remove(off,1);
			super.insertString(off,str.substring(i,i+1), null);
		}
		off++;
	}
}
/**
 * @param str String
 */
public void setFormat(String str) {
	format = str;
}
}
