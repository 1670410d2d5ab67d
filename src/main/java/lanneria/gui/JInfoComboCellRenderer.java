package lanneria.gui;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows the result of a no-argument method of each item instead of the item itself.
 */
public class JInfoComboCellRenderer extends DefaultListCellRenderer {

	private Method m_infoObjectMethod = null;

	private Object m_info = null;
	private Object m_displayData = null;

	/**
	 * Default Constructor
	 */
	public JInfoComboCellRenderer() {
		this(null);
	}

	/**
	 * Constructs a JInfoComboCellRenderer
	 * @param fieldMethod Method of an Object to show in combo
	 */
	public JInfoComboCellRenderer(Method fieldMethod) {
		super();

		m_infoObjectMethod = fieldMethod;
	}
	
	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {

		m_info = value;
		// Without a method to call, or when the call fails, the cell shows the item itself.
		m_displayData = value;
		
		if (m_info != null) {
			if(m_infoObjectMethod != null) {
				try {
					// Invocation errors are printed and the rendering continues. An
					// IllegalArgumentException is not caught here.
					m_displayData = m_infoObjectMethod.invoke(m_info);
				} 
			   catch (InvocationTargetException _ex) {   
				 System.out.println("Invoke Target Exception ...." + this.getClass());
			   }
			   catch (IllegalAccessException _ex) {
				 System.out.println("Invoke Target Exception ...." + this.getClass());
			   }
	        }
		}
        return super.getListCellRendererComponent(list, m_displayData, 
                                                         index, isSelected, cellHasFocus);
	}
}
