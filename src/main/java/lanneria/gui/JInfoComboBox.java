package lanneria.gui;

import com.elitecore.gui.EliteComboBox;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A JComboBox that shows specific method value of an object
 * so that a combo may show specific data of a POJO
 */
public class JInfoComboBox extends EliteComboBox {

	private JInfoComboBoxModel m_comboModel = null;
	private JInfoComboCellRenderer m_comboRenderer = null;

	/**
	 * Constructs DB Info Combo Box
	 */
	public JInfoComboBox(Method method) {
		// Starts with an empty collection and this display method.
		this(new Vector(), method);
	}

	/**
	 * Constructs DB Info Combo Box
	 */
	public JInfoComboBox(Collection data) {
		// Keeps the default renderer until setDisplayMethod is called.
		super();

		m_comboModel = new JInfoComboBoxModel(data);

		setModel(m_comboModel);
	}

	/**
	 * Constructs Info Combo Box with given data and display method
	 */
	public JInfoComboBox(Collection data, Method method) {
		super();

		m_comboModel = new JInfoComboBoxModel(data);
		m_comboRenderer = new JInfoComboCellRenderer(method);

		setModel(m_comboModel);
		setRenderer(m_comboRenderer);
	}

	/**
	 * Sets infos for the combo box
	 */
	public void setData(Collection data) {
		((JInfoComboBoxModel)getModel()).setData(data);
	}

	/**
	 * Sets display method for the combo box
	 */
	public void setDisplayMethod(Method fieldMethod) {
		// Replaces the renderer on every call.
		m_comboRenderer = new JInfoComboCellRenderer(fieldMethod);
		setRenderer(m_comboRenderer);
	}
}
