/*
 * A combo box over a table held as a Vector of row Vectors, where each displayed item is one
 * column of the row at the same index, so the selected index also picks the row. Column numbers
 * are 1-based throughout. Any item event sets both a public flag and a shared EBoolean.
 * setData(Vector, int) or the constructors fill the items through show.
 */
package lanneria.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;

public class EComboBox extends JComboBox implements ItemListener{

	public int m_saveColumn;
	public int m_displayColumn;
	private Vector m_main;	  // original data
	private Vector m_sub;          //       sub data

	private EBoolean m_bModified = new EBoolean(false);
	public boolean isItemSelectionChanged;

	public EComboBox(){
		super();
		// The listener is added after show runs in the other constructors, so filling the box
		// there does not set the changed flag.
		addItemListener(this);
		isItemSelectionChanged = false;
		setMaximumRowCount(4);
	}

	public EComboBox(int column) {
		super();
		addItemListener(this);
	}

	/**
	 * Shows column 1 of each row. The box keeps its own items, so the rows are not changed by it.
	 */
	public EComboBox(Vector vector){
		super();
		m_main = vector;
		show(1);
		addItemListener(this);
		isItemSelectionChanged = false;
		setMaximumRowCount(4);
	}

	public EComboBox(Vector vector, int displayColumn) {
		super();
		m_main = vector;
		m_displayColumn = displayColumn;
		show(displayColumn);
		addItemListener(this);
		isItemSelectionChanged = false;
		setMaximumRowCount(4);
	}

	/**
	 * Appends a one-element row, so reading any column past the first of it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addNone(){
		m_sub = new Vector();
		m_sub.addElement("<None>");
		if(m_displayColumn == 1){
			addItem("-1");
		}
		else{
			addItem("<None>");
		}
		m_main.addElement(m_sub);
	}

	/**
	 * Reads column m_saveColumn of the row at the selected index, or returns "-1" when nothing is
	 * selected.
	 */
	public String getData(){

		int index = getSelectedIndex();

		if(index == -1)// nothing selected;
			return "-1";

		m_sub = (Vector)m_main.elementAt(index);

		return (String)m_sub.elementAt(m_saveColumn - 1);
	}

	/**
	 * An Integer cell is returned as its text, and a column outside the row gives null.
	 */
	public String getData(int column){

		String data = null;
		try{

		int index = getSelectedIndex();

		if(index == -1) // nothing selected;
			return "-1";

		m_sub = (Vector)m_main.elementAt(index);

		try{
			data = (String)m_sub.elementAt(column - 1);
		}
		catch(java.lang.ClassCastException cce){
			cce.printStackTrace();
			data = ((Integer)(m_sub.elementAt(column - 1))).toString();
		}

		
		}
		catch(java.lang.ArrayIndexOutOfBoundsException ie){
			ie.printStackTrace();
			return null;
		}

		return data;
	}
	/**
	 * Both index and column are 1-based, so index 1 reads the first row.
	 */
	public Object getObjectValue(int index, int column){

		return ((Vector)m_main.elementAt(index - 1)).elementAt(column - 1);

	}

	/**
	 * Returns the arrayColumn cell of the first row whose column cell equals value, or "" if none
	 * matches; e.g. rows [A,x],[B,y] with value "B", column 1, arrayColumn 2 give "y". The search
	 * stops at the first row too short to hold either column.
	 */
	public String getObjectValue(String value, int column, int arrayColumn){

		int itemCount = getItemCount();

		String retVal = "";

		for(int i = 0 ; i < itemCount; i++){

			try{
				Vector vector = (Vector)m_main.elementAt(i);

				if(((String)vector.elementAt(column - 1)).equals(value)) {

					return (String)vector.elementAt(arrayColumn - 1);
				}
			}
			catch(NullPointerException ne){

				ne.printStackTrace();
				return retVal;
			}
			catch(java.lang.ArrayIndexOutOfBoundsException ao){
				// The <None> row holds one element only.
				return retVal;
			}
		}
		return retVal;
	}

	public boolean isItemSelectionChanged(){
		return isItemSelectionChanged;
	}

	/**
	 * Stays true after any item event until setItemSelectionChanged(false) is called.
	 */
	public boolean isModified(){
		return isItemSelectionChanged;
	}

	public boolean isModified(String str){
		return (!((String)getSelectedItem()).equals(str));
	}

	/**
	 * A null from getData counts as modified.
	 */
	public boolean isModified(String str, int column){
		
		try{
			return !(getData(column).equals(str));
		}
		catch(NullPointerException ne){
			ne.printStackTrace();
		}

		return true;
	}

	public void itemStateChanged(ItemEvent e)
	{
		setItemSelectionChanged(true);
		m_bModified.setValue(true);
	}

	/**
	 * Calls the superclass only when the box has items.
	 */
	public void removeAllItems(){
		if(getItemCount() > 0 )
			super.removeAllItems();
	}

	/**
	 * Matches against the first cell of each row and selects the first match; with no match the
	 * selection is left as it was.
	 */
	public void setData(String rowData){

		for(int i = 0 ; i < m_main.size(); i++){

			m_sub = (Vector)m_main.elementAt(i);

			if( ((String)m_sub.elementAt(0)).equals(rowData)) {

				setSelectedIndex(i);
				return ;
			}
		}
	}

	public void setData(Vector v){

		setData(v, 1);
	}

	/**
	 * Keeps the caller's Vector as the rows, so later changes to it, such as addNone, are shared.
	 */
	public void setData(Vector vector, int column){

		removeAllItems();

		m_main = new Vector();
		m_main = vector;
		m_displayColumn = column;
		show(m_displayColumn);
	}

	public void setItemSelectionChanged(boolean value){
		isItemSelectionChanged = value;
	}

	/**
	 * Lets callers share one EBoolean that item events set to true.
	 */
	public void setModifiedObject(EBoolean b){
		m_bModified = b;
	}

	public void setSelectedObject(int displayColumn, String data){
		
		try{

			int count = getItemCount();

			String totData = "";

			for(int i = 0 ; i < count; i++){

				totData = (String)((Vector)m_main.elementAt(i)).elementAt(displayColumn - 1);
				
				if(totData.equals(data)){

					setSelectedIndex(i);
					return ;
				}
			}
		}
		catch(NullPointerException ne){
			ne.printStackTrace();
		}
		catch(java.lang.ArrayIndexOutOfBoundsException ao){
			ao.printStackTrace();
		}
	}
	
	/**
	 * Appends items without clearing existing ones, so callers clear first when replacing.
	 */
	public void show(int column){
		try{
		for(int i = 0 ; i < m_main.size(); i++){

			m_sub = new Vector();
			m_sub = (Vector)m_main.elementAt(i);

			if(column == 1){
				addItem( (String)m_sub.elementAt(0));		
			}
			else{
				addItem( (String)m_sub.elementAt(column - 1));		
			}
		}
		}
		catch(NullPointerException ne){
			ne.printStackTrace();
		}
	}

}
