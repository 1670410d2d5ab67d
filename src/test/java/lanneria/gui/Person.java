/*
 * A plain bean ordered and printed by name alone, so people with the same name compare equal;
 * tests use it as table rows and list items.
 */
package lanneria.gui;

import java.util.Date;

/** A bean as a table caller shows one. */
public class Person implements Comparable {
	private String m_strName;
	private int m_iAge;
	private Date m_born;
	private double m_dSalary;

	public Person(String strName, int iAge, Date born, double dSalary) {
		m_strName = strName;
		m_iAge = iAge;
		m_born = born;
		m_dSalary = dSalary;
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String strName) {
		m_strName = strName;
	}

	public int getAge() {
		return m_iAge;
	}

	public void setAge(int iAge) {
		m_iAge = iAge;
	}

	public Date getBorn() {
		return m_born;
	}

	public void setBorn(Date born) {
		m_born = born;
	}

	public double getSalary() {
		return m_dSalary;
	}

	public void setSalary(double dSalary) {
		m_dSalary = dSalary;
	}

	public int compareTo(Object o) {
		// Throws ClassCastException for a non-Person and NullPointerException if either name is
		// null.
		return m_strName.compareTo(((Person) o).m_strName);
	}

	public String toString() {
		return m_strName;
	}
}
