package lanneria.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Document model that facilitates proper navigation and formatting of a Date field (within an illustrative format).
 */

public class DateDocument extends MaskDocument {

    /*
     * Constructor
     */
    public DateDocument(JTextComponent p_txtFld, String dispMask) {
        super(p_txtFld, dispMask);
    }
    
    public String getDisplayString() {
        try {
            return this.getMask();
        } catch (Exception exception) {
            return "";
        }
    }
    
    /** Return the position just before the next '/' separator after n, or the last position if there is none. */
    public int getSeperatorPos(int n) {
        trace("mask:" + getMask());
        // The separators stand where the mask has them. For "dd/MM/yyyy", n=0 gives 1, n=3 gives
        // 4, and n=6 finds no later '/' and gives 9 (length - 1). The search starts at n+1, so a
        // separator at n itself is skipped.
        int pos = getMask().indexOf('/', n + 1);
        trace("pos:" + pos);
        if (pos == -1) {
             pos = this.getLength() - 1;
        } else {
             pos = pos - 1;
        }       
        return pos;
    }

    /** Insert a string of text into the document */
    public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
        try {
            trace("In insertString DateDocument  "+str);
            super.insertString(offset, str, a);
        } catch (Exception ex) {
        }
    }

    
    public boolean isSeperator(char pattern) {       
        if ((pattern == '/') || (pattern == '.') || (pattern == '-'))
            return true;
        else 
            return false;
    }
    
    /** Remove a string of text from the document */
    public void remove(int offset, int length) throws BadLocationException {
        // The removed range is widened to the end of the segment that holds its last character.
        // That part is refilled from the mask, then the saved tail is inserted back at offset.
        // Deleting "1" from "12/05/2000" removes "12", writes two mask characters, then inserts
        // "2" at 0.
        String text = this.getText(offset, length);
        int maxlen = text.length();
        int endPos = getSeperatorPos(offset + length - 1);
        trace("offs:" + offset);
        trace("maxlength" + maxlen);
        trace("endpos:" + endPos);
        String lastText = this.getText(offset + maxlen, ((endPos + 1) - (offset + maxlen)));
        trace("lasttext:" + lastText);
        super.removeP(offset, lastText.length() + length);
        trace("getText after removal" + this.getText(0, this.getLength()));
        String disp = getDisplayString();
        trace("disp:" + disp);
        trace("disp.sub" + disp.substring(offset, endPos + 1));
        super.insertStringP(offset, disp.substring(offset, endPos + 1),null);
        trace("getText after display mask:" + this.getText(0, this.getLength()));
        insertString(offset, lastText, null);
        m_txtParent.setCaretPosition(offset);
        trace("In remove string :" + text + ": offs:" + offset);

    }
    
	public void trace(String in){
    }

}
