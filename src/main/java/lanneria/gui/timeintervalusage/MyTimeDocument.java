/*
 * Text model that applies an edit only if the whole resulting text still passes
 * TimeField.parseTime, and otherwise drops it without error, so the field keeps holding a valid
 * time once one is in it.
 */
package lanneria.gui.timeintervalusage;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class MyTimeDocument extends PlainDocument {

	public MyTimeDocument(){
    	super();
	}

	public void insertString(int nOffset, String sStr, AttributeSet as) throws BadLocationException {
		char [] cArr = new char[sStr.toCharArray().length];
    	
    	String sOldStr = getText(0,getLength());
    	String sLeft;

    	if(nOffset == 0){
    		sLeft = "";
    	}else{
    		sLeft = sOldStr.substring(0,nOffset);
    	}
    	
    	String sRight = sOldStr.substring(nOffset,sOldStr.length());
    	// Builds the text as it would read after insertion; inserting 5 at offset 0 of 12:30:00
    	// gives 512:30:00, whose hour fails, so nothing is inserted.
    	String sNewStr = sLeft+sStr+sRight;
    	
    	
    	if (TimeField.parseTime(sNewStr)){
    		super.insertString(nOffset,sStr,as);
    	}
	}

	public void remove(int nOffset, int length) throws BadLocationException {
    	String sOldStr = getText(0,getLength());    	
    	String sLeft = sOldStr.substring(0,nOffset);
    	String sRight = sOldStr.substring(length+nOffset,sOldStr.length());
    	String sNewStr = sLeft+sRight;
    	
    	
    	if (TimeField.parseTime(sNewStr)){
    		super.remove(nOffset,length);
    	}
	}
}
