package lanneria.util;

import java.util.Enumeration;

/**
 * Enumerates the elements of several enumerations one after another.
 */
public class MultiEnumeration implements Enumeration {
	private Enumeration[] m_enum;
	private int m_iCounter = 0;

	public MultiEnumeration(Enumeration[] enums) {
		m_iCounter = 0;
		this.m_enum = enums;
		if(m_enum == null){
			this.m_enum = new Enumeration[0];
		}
	}

	public boolean hasMoreElements() {
		// skips exhausted enumerations; a null entry ends the enumeration
		while(m_iCounter < m_enum.length && m_enum[m_iCounter] != null && !m_enum[m_iCounter].hasMoreElements()){
			m_iCounter++;
		}
		if(m_iCounter < m_enum.length && m_enum[m_iCounter] != null){
			return m_enum[m_iCounter].hasMoreElements();
		}
		return false;
	}

	public Object nextElement() {
		if(!hasMoreElements()) return null;
		return m_enum[m_iCounter].nextElement();
	}
}
