/*
 * Modal dialog for editing a table of weekly time intervals, each with a value. A top panel
 * supplies the chosen days, start and end times and the value; Add copies one row per chosen day
 * into the table, Delete removes selected rows after confirmation, and OK or Cancel hides the
 * dialog and records which was pressed so getDataVector hands back the rows or null. The dialog
 * also implements TimeIntervalInterface itself, so the no-argument form can run as a standalone
 * test with a text field as the value editor.
 */
package lanneria.gui.timeintervalusage;

import com.elitecore.gui.EliteButton;
import com.elitecore.gui.EliteDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TimeIntervalUsageMain extends EliteDialog implements TimeIntervalInterface {
	/**
	 * Starts true, so rows are returned even if they are read before either button is pressed;
	 * only Cancel makes getDataVector return null.
	 */
	private boolean m_bOkFlag = true;
	private JPanel m_pnlMain = new JPanel();
	private JPanel m_pnlRight = new JPanel();
	private EliteButton m_btnAdd = new EliteButton();
	private EliteButton m_btnDelete = new EliteButton();
	private EliteButton m_btnOk = new EliteButton();
	private EliteButton m_btnCancel = new EliteButton();
	private TimeIntervalUsageTable m_table;
	private TimeIntervalUsageTop m_top;
	private JComponent m_compDummy;

	public TimeIntervalUsageMain() {
		this.setModal(true);
		// The top panel uses this field as its value editor, and getVarValue and clearValue read
		// and write it through a cast to JTextField.
		m_compDummy = new JTextField("12345");
		m_top = new TimeIntervalUsageTop(m_compDummy,this);
		m_table = new TimeIntervalUsageTable(this);
		init();
	}

	/**
	 * Value editing and checking come from iInt rather than from this dialog.
	 */
	public TimeIntervalUsageMain(JComponent jc,TimeIntervalInterface iInt) {
		super.setModal(true);
		this.setSize(450,300);
			
		m_top = new TimeIntervalUsageTop(jc,iInt);
		m_table = new TimeIntervalUsageTable(iInt);
		init();
	}

	/**
	 * Adds rows in the order the days are listed; the first failure shows its message and stops
	 * the loop, leaving rows already added for earlier days in place.
	 */
	private void btnAdd_actionPerformed(ActionEvent ae) {
		Vector vChc = m_top.getDays();
		int nCounter = 0;
		
		while(nCounter < vChc.size()){
			String strDay = (String)vChc.get(nCounter);
			
			try{
				m_table.addNewEntry(strDay,
					  m_top.getStartTime(),
					  m_top.getEndTime(),
					  m_top.getValue().toString());
			}catch (Exception e){
				JOptionPane.showMessageDialog(m_table.getMainPane(),e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
				break;
			}
			nCounter++;
		}
	}

	private void btnCancel_actionPerformed(ActionEvent ae) {
		m_bOkFlag = false;
		this.setVisible(false);
	}

	private void btnDelete_actionPerformed(ActionEvent ae) {
		int nConfirm = JOptionPane.showConfirmDialog(m_table.getMainPane(),"Are you sure you want to delete the selected row(s) ? ","Confirm Deletion",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		if(nConfirm == JOptionPane.YES_OPTION){
			m_table.delSelectedEntries();
			// Delete stays disabled until the selection listener sees a selected row again.
			m_btnDelete.setEnabled(false);
		}
	}  

	private void btnOk_actionPerformed(ActionEvent ae) {
		m_bOkFlag = true;
		// Hiding a modal dialog releases the caller blocked in show or setVisible(true).
		this.setVisible(false);
	}  

	public void clearValue(){
		((JTextField)m_compDummy).setText("0");
	}
	
	/**
	 * Must run after jbInit, because it places m_pnlRight with the buttons jbInit put there and
	 * adds the panel that jbInit gave its border. Wires Delete to table selection and Add to the
	 * number of selected days.
	 */
	protected void createComponents(){
		m_table.getTable().getSelectionModel().addListSelectionListener( new ListSelectionListener(){
					public void valueChanged(ListSelectionEvent lse){
						// getSelectedRow is -1 when no row is selected.
						if(m_table.getTable().getSelectedRow() >= 0)	
							m_btnDelete.setEnabled(true);
						else
							m_btnDelete.setEnabled(false);
					}
				});

		m_top.addChangeListener(new ITimeIntervalUsageTopChangeListener(){
				public void daySelectionChange(int nCount){
					if(nCount > 0){
						m_btnAdd.setEnabled(true);
					}else{
						m_btnAdd.setEnabled(false);					
					}
				}
			});

		
		// The panel keeps the titled border that jbInit set on it.
		m_pnlMain.setLayout(new BorderLayout());

		
		m_pnlMain.add("East", m_pnlRight);
		
		m_pnlMain.add("North",m_top.getMainPane());
		m_pnlMain.add("Center",m_table.getMainPane());

		this.getContentPane().add(m_pnlMain);

		// Chains keyboard focus from the top panel to the table and then to the button column.
		m_top.getMainPane().setNextFocusableComponent(m_table.getMainPane());
		m_table.getMainPane().setNextFocusableComponent(m_pnlRight);
	}

	public DefaultCellEditor getCellEditor(){
		return new DefaultCellEditor(new JTextField());
	}
	
	public Vector getDataVector(){
		Vector vDataRows = null;
		if(m_bOkFlag)
			vDataRows = m_table.getTableEntries();
		return vDataRows;
	}	
	
	public String getInvalidValueMessage(){
		return "Invalid Value, please enter a string of mo`re than 5 characters";
	}

	public JPanel getMainPane(){
		return m_pnlMain;
	}
	
	public String getTitle(){
		return "Value";
	}
	
	public Object getVarValue(){
		return ((JTextField)m_compDummy).getText();
	}

	/**
	 * Exceptions from building the layout are printed and swallowed, so a failure leaves a partly
	 * built dialog rather than a failed constructor.
	 */
	protected void init(){
		try {
			jbInit();
			createComponents();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isTableChanged(){
		return m_table.isTableChanged();
	}

	/**
	 * Needs more than five characters: 123456 passes, while the default 12345 and the cleared 0 do
	 * not.
	 */
	public boolean isValueValid(Object objValue){
		if(objValue.toString().length() > 5)
			return true;
		return false;
	}

	//Component initialization
	private Border m_border1;
	private TitledBorder m_titledBorder1;
  
	private void jbInit() throws Exception {  
		m_border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
		m_titledBorder1 = new TitledBorder(m_border1," Rate Group Usage ");
		m_btnAdd.setToolTipText("Add the records from start date to end date on selected days.");
		m_btnAdd.setText("Add");
		m_btnAdd.addActionListener(new ActionListener() {
  
			public void actionPerformed(ActionEvent ae) {
				btnAdd_actionPerformed(ae);
			}
		});
		m_pnlRight.setLayout(new GridBagLayout());
		m_btnDelete.setEnabled(false);
		m_btnDelete.setToolTipText("Delete the selected records.");
		m_btnDelete.setText("Delete");
		m_btnDelete.addActionListener(new ActionListener() {
  
			public void actionPerformed(ActionEvent ae) {
				btnDelete_actionPerformed(ae);
			}
		});
		m_btnOk.setText("OK");
		m_btnOk.addActionListener(new ActionListener() {
  
			public void actionPerformed(ActionEvent ae) {
				btnOk_actionPerformed(ae);
			}
		});
		m_btnCancel.setText("Cancel");
		m_btnCancel.addActionListener(new ActionListener() {
  
			public void actionPerformed(ActionEvent ae) {
				btnCancel_actionPerformed(ae);
			}
		});
		m_pnlMain.setBorder(m_titledBorder1);
		m_titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 12));
		m_titledBorder1.setTitleColor(Color.blue);
		// Buttons stack in column 1 at rows 0 to 3; only Delete has vertical weight 1.0 and a
		// NORTH anchor, so spare height opens below it and pushes OK and Cancel to the bottom.
		m_pnlRight.add(m_btnAdd, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 8, 0, 8), 18, -2));
		m_pnlRight.add(m_btnDelete, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0
			,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(9, 8, 0, 7), 2, 0));
		m_pnlRight.add(m_btnOk, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 8, 0, 8), 18, -2));
		m_pnlRight.add(m_btnCancel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 8, 4, 8), 2, 0));
	}

	public void loadEntries(Vector vData) throws Exception{
		m_table.loadEntries(vData);
	}

	//TEST
	public static void main(String args[]) {
		TimeIntervalUsageMain dialog = new TimeIntervalUsageMain();
		dialog.setSize(450,350);
		dialog.show();
	}
	
	public void reset(){
		m_table.resetTable();
		m_top.reset();
	}
}
