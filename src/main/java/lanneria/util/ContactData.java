/*
 * Serializable holder for one contact: a person's name, two address lines, city, state, zip and
 * phone, each kept as a String and read or replaced through its own getter and setter with no
 * checks or conversion.
 */
package lanneria.util;

import java.io.Serializable;

public class ContactData implements Serializable{

	/**
	 * Each field stays null until its setter runs, and setters store whatever reference they get,
	 * null included.
	 */
	private String			m_strContactPerson,
			m_strAddress1,
			m_strAddress2,
			m_strCity,
			m_strState,
			m_strZip,
			m_strPhone;
	public String getAddress1()
	{
		return m_strAddress1;
	}
	public String getAddress2()
	{
		return m_strAddress2;
	}
	public String getCity()
	{
		return m_strCity;
	}
	public String getContactPerson()
	{
		return m_strContactPerson;
	}
	public String getPhone()
	{
		return m_strPhone;
	}
	public String getState()
	{
		return m_strState;
	}
	public String getZip()
	{
		return m_strZip;
	}
	public void setAddress1(String strAddress1)
	{
		m_strAddress1 = strAddress1;
	}
	public void setAddress2(String strAddress2)
	{
		m_strAddress2 = strAddress2;
	}
	public void setCity(String strCity)
	{
		m_strCity = strCity;
	}
	public void setContactPerson(String strContactPerson)
	{
		m_strContactPerson = strContactPerson;
	}
	public void setPhone(String strPhone)
	{
		m_strPhone= strPhone;
	}
	public void setState(String strState)
	{
		m_strState = strState;
	}
	public void setZip(String strZip)
	{
		m_strZip = strZip;
	}
}
