package lanneria.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * A Document for handling edit masks in the text of MaskField.
 */
public class MaskDocument extends javax.swing.text.PlainDocument {
    
    public JTextComponent m_txtParent;        // MaskField, instanced on initialization of MaskDocument
    public final static boolean DEBUG = false;
    private String m_strFormat;

    /**
     * Creates a new instance of MaskDocument.
     * @param parent MaskField to which the document will be attached.
     * An initial mask of "XXXXX" is assigned automatically.
     */
    public MaskDocument(JTextComponent parent) throws Exception {
        super();
        // The default mask is five letter-or-digit positions.
        m_strFormat = "XXXXX";
        m_txtParent = parent;
        // The document is filled with the mask text itself as a placeholder, so later input
        // overwrites characters rather than growing the text.
        postInitialize();
    }
    
    /**
     * Creates a new instance of MaskDocument.
     * @param parent MaskField to which the document will be attached.
     * @param strMask Initial mask specified for the text field
     */
    public MaskDocument(JTextComponent parent, String strMask) {
        super();
        m_strFormat = strMask;
        m_txtParent = parent;
        postInitialize();
    }

    /**
     * Return the default display string for a given mask as required by MaskField.
     * The display string is used to initialise the MaskDocument.
     * @return The display string to use.
     */
    public String getDisplayString() {
        try {
        	return getMask();
        } 
        catch(Exception e) {
            return "";
        }
    }

    /**
     * Returns the input mask enforced by the document.
     * @return The input mask in force for this MaskDocument.
     */
    public String getMask(){
        return m_strFormat;
    }

    /** 
     * Replace given string into the document at given offset in text component.
     * @param offs      Offset at which the insertion of string will take place.
     * @param strText   String to be inserted.
     * @param attr      Set of attributes for the String to be inserted. Can be basic (null).
     */
    public void insertString(int offs, String strText, AttributeSet attr)
           throws BadLocationException {
        // Overwrite input: mask separators are skipped, moving the caret past them, and each
        // character that fits its mask position replaces the character there. An invalid character
        // is dropped and does not advance the position. Typing "1234" at 0 into mask "##-##" gives
        // "12-34". Input past the end of the mask raises an exception that the catch swallows, so
        // extra characters are dropped.
        try {
            trace("In insertString  "+strText);
            int j= offs;
            for (int i = 0; i < strText.length(); i++) {    
                while( isSeperator(m_strFormat.charAt(j)) ) {
                    j++;
                    m_txtParent.setCaretPosition(j);
                }
                if (isValidChar(m_strFormat.charAt(j), strText.charAt(i))) {
                    // The old character is removed through super, bypassing the masked remove, so
                    // the length stays equal to the mask length.
                    if (super.getLength() > j) {     // Delayed removal of char above the 
                        super.remove(j,1);           // new char to be inserted.
                    }       
                    super.insertString(j,strText.substring(i, i + 1), attr);
                    j++;
                }    
                trace(" next for i:" + j);
            }
        } 
        catch (Exception ex) {
        }
    }
    
    /**
     * Insert string into Document without checking for edit mask.
     * @param offs      Offset at which the insertion of string will take place.
     * @param strText   String to be inserted.
     * @param attr      Set of attributes for the String to be inserted. Can be basic (null).
     */
    public void insertStringP(int offs, String strText, AttributeSet attr) throws BadLocationException {
         // Bypasses the mask, as removeP does for removal.
         super.insertString(offs, strText, attr);
    }
    
    /**
     * Check if given character is a separator character (i.e. '-', '/' or '.')
     * @param ch Character to check 
     * @return boolean true if character is a separator. false otherwise
     */
    public boolean isSeperator(char ch) {
        if (  ch == '-' 
           || ch == '/'
           || ch == '.' ) {
            return true;
        }
        else {
            return false;
        }
    }
        
    
    /** 
     * Returns if a given regular character is valid according to the given format char.
     * @param char  cFormat Given format char.
     * @param char  cValue  Given character to validate.
     * @return boolean  true if cValue is valid replacement for cFormat, false otherwise.
     */
    public boolean isValidChar(char cFormat, char cValue){
        // Rules: an exact match with the mask character passes; '#', 'd', 'y' and 'M' accept
        // digits; 'A' accepts letters; 'X' accepts letters or digits.
        if(cFormat==cValue){
            return true;
        }
        else if ( cFormat == '#' && Character.isDigit(cValue )){
            return true;
        }
        else if (cFormat == 'd' && Character.isDigit(cValue)){
            return true;
        }
        else if (cFormat == 'y' && Character.isDigit(cValue)){
            return true;
        }
        else if (cFormat == 'M' && Character.isDigit(cValue)){
            return true;
        }
        else if (cFormat == 'A' && Character.isLetter(cValue)){
            return true;
        }
        else if (cFormat == 'X' && Character.isLetterOrDigit(cValue)){
            return true;
        }
        else{
            return false;
        }
    }
    
    /**
     * Initialize the document with the default string to display it immediately. 
     */
    public void postInitialize(){
        try{
            // Uses super so that the placeholder text is not checked against the mask.
            super.insertString(0,getDisplayString(),null);
        }
        catch(Exception e){}
    }

    /**
     * Removes a portion of the content of the document.
     * @param offs    Offset at which the removal will start.
     * @param len     Number of characters to remove.
     */
    public void remove(int offs, int len) throws javax.swing.text.BadLocationException{
        String strText = getText(offs, len);
        int maxlength = strText.length();   
        int endpos= this.getLength()-1;
        trace("offs:"+offs);
        trace("maxlength"+maxlength);
        trace("endpos:"+endpos);
        // The text after the removed part is kept, and everything from offs to the end goes.
        String strLastText = getText(offs+maxlength,endpos-(offs+maxlength)+1);
        trace("lasttext:"+strLastText);
        super.remove(offs, strLastText.length()+maxlength);
        trace("getText after removal"+getText(0,getLength()));
        String strDisplay = getDisplayString();
        trace("disp:"+strDisplay);
        trace("disp.sub"+strDisplay.substring(offs,strDisplay.length()));
        // Refills the document from offs with the mask's placeholder text.
        super.insertString(offs,strDisplay.substring(offs,strDisplay.length()), null);
        trace("getText after display mask:"+getText(0,getLength()));    
        // The saved text is re-entered through the masked insertString, and the caret returns to
        // offs.
        insertString(offs,strLastText,null);
        m_txtParent.setCaretPosition(offs);
              
        trace("In remove string :"+strText+": offs:"+offs);
    }
    
    /**
     * Removes a portion of the content of the document without checking for edit mask.
     * @param offs    Offset at which the removal will start.
     * @param len     Number of characters to remove.
     */
    public void removeP(int offs,int len)throws javax.swing.text.BadLocationException{
        super.remove(offs,len);
    
    }
    
    /**
     * Sets the edit mask to a given string.
     * @param strMask Edit mask enforced by this instance of the document.
     */
    public void setMask(String strMask) {
        // Only later input is affected; text already in the document is left as it is.
        m_strFormat = strMask;
    }
    
    /**
     * Output debug messages to standard output when the debug flag is set. 
     * @param debugStr Debug string to output.
     */
    public void trace(String debugStr) {
        // DEBUG is a compile-time constant false, so trace prints nothing.
        if (DEBUG) {
            System.out.println(debugStr);
        }
    }
   
}
