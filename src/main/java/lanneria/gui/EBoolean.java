/*
 * Mutable boolean holder, false by default, that can be passed and changed in place; setModified
 * and setValue both overwrite the same public field.
 */
package lanneria.gui;

public class EBoolean {
    
    public boolean m_bModified;
    
    public EBoolean() {
        m_bModified=false;
    }
    
    public EBoolean(boolean p_bModified) {
        m_bModified=p_bModified;
    }
    
    public boolean booleanValue() {
        return m_bModified;
    }
    
    public void setModified(boolean p_bModified) {
        m_bModified=p_bModified;
    }
    
    public void setValue(boolean p_bModified) {
        m_bModified=p_bModified;
    }
    
}
