/*
 * Builds the input row for one time-interval entry: start and end time fields, a multi-select
 * week-day combo, a caller-supplied value component and a Reset button, laid out with a
 * GridBagLayout. Callers read the entry back through getStartTime, getEndTime, getDays and
 * getValue, where the value comes from the TimeIntervalInterface rather than from the component
 * itself. Only the two-argument constructor calls init, which lays out the panel and then fills
 * the day options. Checking or unchecking days reports the number of checked days to a single
 * registered listener.
 */
package lanneria.gui.timeintervalusage;

import com.elitecore.gui.EliteButton;
import com.elitecore.gui.EliteLabel;
import com.elitecore.gui.EliteMultiSelectComboBox;
import com.elitecore.gui.ElitePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class TimeIntervalUsageTop {
    private ElitePanel m_pnlMain = new ElitePanel();
    private TimeField m_txtStartTime = new TimeField();
    private TimeField m_txtEndTime = new TimeField();
    private EliteLabel m_lblStartTime = new EliteLabel();
    private EliteLabel m_lblEndTime = new EliteLabel();
    private EliteLabel m_lblDay = new EliteLabel();
    /**
     * Its model holds JCheckBox items, and each item's selected state is what marks a day as
     * chosen.
     */
    private EliteMultiSelectComboBox m_cmbDay = new EliteMultiSelectComboBox();
    /**
     * Placed in the value column of the grid, but getValue does not read it; the value is taken
     * from m_timeInterface.
     */
    private JComponent m_txtValue;
    private EliteLabel m_lblValue = new EliteLabel();
    private TimeIntervalInterface m_timeInterface;
    private EliteButton m_bReset;
    /**
     * Only one listener is held, so a second addChangeListener call replaces the first.
     */
    private ITimeIntervalUsageTopChangeListener m_changeListener;
	/**
	 * Does not call init and leaves m_timeInterface unset, so the panel gets no components and the
	 * value label keeps the plain "Value" text.
	 */
	public TimeIntervalUsageTop() {
    	JTextField txt=new JTextField("Value");
    	txt.setHorizontalAlignment(JTextField.RIGHT);
    	m_txtValue = txt;
    	m_lblValue.setText("Value");
	}
	
    /**
     * The interface supplies the value label's title and the value that getValue returns, and init
     * is run last so the fields set here are in place before layout.
     */
    public TimeIntervalUsageTop(JComponent p_txtValue, TimeIntervalInterface p_timeInterface) {
    	this.m_txtValue = p_txtValue;
    	m_lblValue.setText(p_timeInterface.getTitle());
    	this.m_timeInterface = p_timeInterface;
        init();
    }

    public void addChangeListener(ITimeIntervalUsageTopChangeListener p_changeListener){
    	this.m_changeListener = p_changeListener;
    }
    
    /**
     * Notifies the change listener of the number of selected days
     */
    private void cmbDay_actionPerformed(ActionEvent e) {
    	// Counting is skipped entirely when nobody is listening.
    	if (m_changeListener != null) {
    		DefaultComboBoxModel<?> comboModel = ((DefaultComboBoxModel<?>) m_cmbDay.getModel());
    		JCheckBox currItem = null;
    		Object currObj = null;
    		int totalItem = comboModel.getSize();
    		int selectedCount = 0;
    		for (int i=0;i<totalItem;i++) {
    			currObj = comboModel.getElementAt(i);
    			// Model elements that are not check boxes are not counted as days.
    			if (!(currObj instanceof JCheckBox)) continue;
    			
    			currItem = (JCheckBox)currObj;
    			if (currItem.isSelected()) {
    				selectedCount++;
    			}
    		}
    		
    		// For example, with Monday and Friday checked, the listener receives 2.
    		m_changeListener.daySelectionChange(selectedCount);
    		
    	}
    }

    /**
     * Fills the week day combo with its options
     */
    private void createComponents() {
    	// Runs after jbInit, so this 10 replaces the 9 set there.
    	m_cmbDay.setMaximumRowCount(10);

    	m_cmbDay.addNewOption("Monday");
    	m_cmbDay.addNewOption("Tuesday");
    	m_cmbDay.addNewOption("Wednesday");
    	m_cmbDay.addNewOption("Thursday");
    	m_cmbDay.addNewOption("Friday");
    	m_cmbDay.addNewOption("Saturday");
    	m_cmbDay.addNewOption("Sunday");

    	m_cmbDay.setStandardOptions(true);
    }


    /**
     * Returns vector of selected days
     */
    public Vector getDays() {
    	// Same scan as the listener count, so the days come back in model order (Monday before
    	// Sunday) whatever order they were clicked in.
    	DefaultComboBoxModel<?> comboModel = ((DefaultComboBoxModel<?>) m_cmbDay.getModel());
    	JCheckBox currItem = null;
    	Object currObj = null;
    	int totalItem = comboModel.getSize();
    	Vector selectedDays = new Vector();
    	for (int i=0;i<totalItem;i++) {
    		currObj = comboModel.getElementAt(i);
    		if (!(currObj instanceof JCheckBox)) continue;

    		currItem = (JCheckBox)currObj;
    		if (currItem.isSelected()) {
    			// The check box text is the day name added in createComponents, e.g. "Tuesday".
    			selectedDays.add(currItem.getText());
    		}
    	}
    	return selectedDays;
    }

    /**
     * Returns the end time as String
     */
    public String getEndTime(){
    	// Returned as typed; the HH:mm:ss format is not checked here.
    	return m_txtEndTime.getText();
    }

    /**
     * Returns main pane holding the time interval input fields
     * @return Main ElitePanel
     */
    public ElitePanel getMainPane() {
    	return m_pnlMain;
    }

    /**
     * Returns the start time as String
     */
    public String getStartTime(){
    	return m_txtStartTime.getText();
    }

    public Object getValue(){
    	// Delegates to the interface, so the result is whatever type the interface keeps, not
    	// necessarily a String.
    	return m_timeInterface.getVarValue();
    }

    /**
     * jbInit must come first so createComponents' row count wins. Exceptions are printed and
     * swallowed, so a failure part way through leaves a partly built panel and the caller is not
     * told.
     */
    protected void init() {
        try {
            jbInit();
            createComponents();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Focus moves from start time to end time, then to the day combo, then to the value
        // component.
        m_txtStartTime.setNextFocusableComponent(m_txtEndTime);
        m_txtStartTime.setToolTipText("Start time for the current rate period in 24 hr format (HH:mm:ss).");
        m_pnlMain.setLayout(new GridBagLayout());
        m_txtEndTime.setNextFocusableComponent(m_cmbDay);
        m_txtEndTime.setToolTipText("End time for the current rate period in 24 hr format (HH:mm:ss).");
        m_lblStartTime.setToolTipText("Enter the End time in format HH:MM:SS");
        m_lblStartTime.setText("Start Time");
        m_lblEndTime.setToolTipText("Enter the End time in format HH:MM:SS");
        m_lblEndTime.setText("End Time");
        m_lblDay.setText("Week Day");
        m_cmbDay.setAutoscrolls(true);
        m_cmbDay.setMaximumSize(new Dimension(121, 21));
        m_cmbDay.setNextFocusableComponent(m_txtValue);
        m_cmbDay.setMaximumRowCount(9);
        m_cmbDay.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		cmbDay_actionPerformed(e);
        	}
        });

        m_bReset = new EliteButton("Reset");
        m_bReset.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		reset();				
        	}        	
        });
        // Row 0 holds the labels and row 1 the inputs; columns run start (0), end (1), day (3),
        // value (5 to 9) and Reset (10).
        m_pnlMain.add(m_txtEndTime, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 10, 23), 9, 0));
        m_pnlMain.add(m_lblEndTime, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        m_pnlMain.add(m_lblDay, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        // The negative internal padding of -35 makes the combo narrower than its preferred width.
        m_pnlMain.add(m_cmbDay, new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL, new Insets(0, 1, 12, 27), -35, 0));
        m_pnlMain.add(m_txtValue, new GridBagConstraints(5, 1, 5, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 11, 63), 43, 0));
        m_pnlMain.add(m_lblValue, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        m_pnlMain.add(m_lblStartTime, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 6, 0, 12), 4, 0));
        m_pnlMain.add(m_txtStartTime, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1, 5, 8, 31), 5, 0));
        m_pnlMain.add(m_bReset, new GridBagConstraints(10, 1, 5, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 11, 63), 43, 0));
    }
    
    /**
     * Clears both time fields, unchecks every day and asks the interface to clear its value, so a
     * later getValue reflects the cleared state.
     */
    public void reset(){
    	m_txtStartTime.reset();
    	m_txtEndTime.reset();
    	m_cmbDay.clearAll();
    	m_timeInterface.clearValue();
    	
    }
}
