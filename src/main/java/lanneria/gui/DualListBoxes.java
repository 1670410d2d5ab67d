/*
 * Builds a panel with two lists side by side, four buttons between them that move entries from one
 * list's model to the other, and two disabled fields underneath showing each list's entry count.
 * Button clicks arrive in actionPerformed, which edits both models directly. Each edit fires a
 * list data event back to this panel, whose handlers rewrite both counts. Both list models must be
 * DefaultListModel instances, since every move casts to that type.
 */
package lanneria.gui;

import com.elitecore.gui.EliteLabel;
import com.elitecore.gui.EliteTextField;

import lanneria.util.FileLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * DualListBox presents two lists so the user can
 * select multiple elements from a larger collection
 */
public class DualListBoxes extends JPanel implements ActionListener, ListDataListener {
    
    /**
     * The caller's own list instances are kept, so the caller sees every move in its lists.
     */
    private JList m_lhsListBox;
    private JList m_rhsListBox;
    
    /**
     * Captured once in the constructor; moves and listener registration stay on these models even
     * if a list is later given a new one.
     */
    private ListModel m_lhsModel;
    private ListModel m_rhsModel;
    
    private JScrollPane m_lhsScrollPane;
    private JScrollPane m_rhsScrollPane;
    private JButton m_addbutton;
    private JButton m_removebutton;
    private JButton m_addAllbutton;
    private JButton m_removeAllbutton;
    
    /**
     * Count displays, empty until the first list data event on either model, after which each
     * holds its model's size as a decimal string.
     */
    private EliteTextField m_tLeft;
    private EliteTextField m_tRight;
    
    /**
     * Shared button icons, loaded once when the class is initialized.
     */
    public static final Icon ADD_ICON = FileLoader.loadImage("images/add.gif");
    public static final Icon REMOVE_ICON = FileLoader.loadImage("images/remove.gif");
    public static final Icon ADDALL_ICON = FileLoader.loadImage("images/addall.gif");
    public static final Icon REMOVEALL_ICON = FileLoader.loadImage("images/removeall.gif");
    /**
     * Style 0 is plain, at size 11.
     */
    public static final Font DEFAULT_FONT = new java.awt.Font("Dialog", 0, 11);
    /**
     * Preferred size of both scroll panes, so the two lists start the same size whatever they
     * hold.
     */
    public static final Dimension SCROLLPANE_DIM = new Dimension(125,115);
    /**
     * Create two list boxes with buttons between them
     * that allow the user to move items from the left
     * hand list box to the right hand list box.
     *
     * The left side list model and right side list
     * model are not connected so you must do all of
     * synchronization yourself.
     *
     * You must do an explicit change of dual list box
     * model should you change.
     *
     * @param  l
     *          list for left select box
     * @param  r
     *          lists for right select box
     */
      
    public DualListBoxes(JList l, JList r){
        // Passing null labels makes createLabelPanel hide both labels.
        this(l, r,null,null);
    }
    
    /**
     * Both lists must be non-null. The grid puts the left list in column 0 and the right list in
     * column 2, each four rows tall, with one button per row in column 1.
     */
    public DualListBoxes(JList l, JList r,String pleftLabel,String prightLabel){
        JPanel southPanel = new JPanel(new GridBagLayout());
        setFont(DEFAULT_FONT);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEtchedBorder());
        //LEFT
        m_lhsListBox = l;
        m_lhsScrollPane = new JScrollPane(m_lhsListBox);
        m_lhsScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_lhsScrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
        m_lhsScrollPane.setPreferredSize(SCROLLPANE_DIM);
        // Selects the first entry so an add click works without a prior click; JList ignores the
        // call when the model is empty.
        m_lhsListBox.setSelectedIndex(0);
        m_lhsModel = m_lhsListBox.getModel();
        // Registering here routes every add, remove and change on the left model to the count
        // handlers below.
        m_lhsModel.addListDataListener(this);
        this.addComponent(southPanel, m_lhsScrollPane, 0,0,0,0,0,0,1,4,GridBagConstraints.BOTH,1,1);
        //Add one Buttons
        m_addbutton = new JButton(ADD_ICON);
        m_addbutton.addActionListener(this);
        // Buttons fill vertically and take no horizontal weight, so extra width goes to the lists,
        // which have weight 1 in both directions.
        this.addComponent(southPanel,m_addbutton,1,0,0,0,0,0,1,1,GridBagConstraints.VERTICAL,0,1);
        //Remove one Buttons
        m_removebutton = new JButton(REMOVE_ICON);
        m_removebutton.addActionListener(this);
        this.addComponent(southPanel,m_removebutton,1,1,0,0,0,0,1,1,GridBagConstraints.VERTICAL,0,1);
        //Add ALL Buttons
        m_addAllbutton = new JButton(ADDALL_ICON);
        m_addAllbutton.addActionListener(this);
        this.addComponent(southPanel,m_addAllbutton,1,2,0,0,0,0,1,1,GridBagConstraints.VERTICAL,0,1);
        //remove ALL Buttons
        m_removeAllbutton = new JButton(REMOVEALL_ICON);
        m_removeAllbutton.addActionListener(this);
        this.addComponent(southPanel,m_removeAllbutton,1,3,0,0,0,0,1,1,GridBagConstraints.VERTICAL,0,1);
        // RIGHT
        m_rhsListBox = r;
        m_rhsScrollPane = new JScrollPane(m_rhsListBox);
        m_rhsScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_rhsScrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
        m_rhsScrollPane.setPreferredSize(SCROLLPANE_DIM);
        m_rhsListBox.setSelectedIndex(0);
        m_rhsModel = m_rhsListBox.getModel();
        m_rhsModel.addListDataListener(this);
        this.addComponent(southPanel, m_rhsScrollPane, 2,0,0,0,0,0,1,4,GridBagConstraints.BOTH,1,1);
    
        // Holds the two count fields, the left count at the west edge and the right count at the
        // east edge.
        JPanel bottomTextLabel = new JPanel(new BorderLayout());
        bottomTextLabel.setPreferredSize(new Dimension(125,20));
        m_tLeft= new EliteTextField("");
        m_tLeft.setPreferredSize(new Dimension(40,18));
        m_tLeft.setComponentType(1);
        m_tLeft.setEnabled(false);
        m_tLeft.setHorizontalAlignment(JTextField.LEFT);
        bottomTextLabel.add(m_tLeft, BorderLayout.WEST);
        
        m_tRight= new EliteTextField("");
        m_tRight.setPreferredSize(new Dimension(40,18));
        m_tRight.setComponentType(1);
        m_tRight.setEnabled(false);
        m_tRight.setHorizontalAlignment(JTextField.RIGHT);
        bottomTextLabel.add(m_tRight, BorderLayout.EAST);
        
        // Labels sit above the grid and the counts below it.
        this.add(createLabelPanel(pleftLabel,prightLabel),BorderLayout.NORTH);
        this.add(southPanel, BorderLayout.CENTER);
        this.add(bottomTextLabel, BorderLayout.SOUTH);
        validate();
        repaint();
    
    }
    
    /** Handle the actions—reposnse to the user's
     * selection of one of the button choices, 
     * forward (>) or backward (<),etc.
     */
    public void actionPerformed(java.awt.event.ActionEvent e){
            
        // Moves each selected left entry to the end of the right list. For left [a, b, c] with b
        // and c selected, right gains b then c and left becomes [a]. removeElement drops the first
        // equal entry, so with duplicates an earlier copy may be removed instead of the selected
        // one.
        if ( (e.getSource()) == m_addbutton){
            if (!((DefaultListModel)m_lhsModel).isEmpty()) {
                Object[] left = m_lhsListBox.getSelectedValues();
                this.beginChanges();
                for (int i = 0, n = left.length; i < n; i++) {
         
                    ((DefaultListModel)m_rhsModel).addElement(left[i]);
                    ((DefaultListModel)m_lhsModel).removeElement(left[i]);
           
                }
                this.endChanges();
                // Reselects the first entry of each list so the next click has a selection; a list
                // left empty stays unselected.
                m_rhsListBox.setSelectedIndex(0);
                m_lhsListBox.setSelectedIndex(0);
            }
        
        }else if ( (e.getSource()) == m_removebutton ){
       
            // Mirror of the add branch, moving selected right entries to the end of the left list.
            if (!((DefaultListModel)m_rhsModel).isEmpty()) {
                Object[] right = m_rhsListBox.getSelectedValues();
                this.beginChanges();
                for (int i = 0, n = right.length; i < n; i++) {
           
                    ((DefaultListModel)m_lhsModel).addElement(right[i]);
                    ((DefaultListModel)m_rhsModel).removeElement(right[i]);
          
                }
                this.endChanges();
                m_rhsListBox.setSelectedIndex(0);
                m_lhsListBox.setSelectedIndex(0);
            }
        
        }else if ( (e.getSource()) == m_addAllbutton ){
         
            // Copies every left entry to the right in order, then clears the left in one call.
            // nRecord is read before the loop, and the left model does not change until
            // removeAllElements, so each getElementAt index stays valid.
            if (!((DefaultListModel)m_lhsModel).isEmpty()) {
                this.beginChanges();
                int nRecord = m_lhsModel.getSize();
               
                for (int i = 0; i < nRecord; i++) {           
                    ((DefaultListModel)m_rhsModel).addElement(m_lhsModel.getElementAt(i));
                }
                ((DefaultListModel)m_lhsModel).removeAllElements();
                this.endChanges();
                m_rhsListBox.setSelectedIndex(0);
            }
            
        }else if ( (e.getSource()) == m_removeAllbutton ){
         
           if (!((DefaultListModel)m_rhsModel).isEmpty()) {
                this.beginChanges();
                int nRecord = m_rhsModel.getSize();
                for (int i = 0; i < nRecord; i++) {           
                    ((DefaultListModel)m_lhsModel).addElement(m_rhsModel.getElementAt(i));
                }
                ((DefaultListModel)m_rhsModel).removeAllElements();
                this.endChanges();
                m_lhsListBox.setSelectedIndex(0);
            }
        }
        // Re-lays out the panel after any click, including clicks that moved nothing.
        this.validate();
    }
    
    /**
     * Places child in parent's grid; the int weights are widened to the double fields of
     * GridBagConstraints.
     */
    private void addComponent(JComponent parent, JComponent child, 
                              int gridx, int gridy, int left,
                              int top, int right, int bottom, 
                              int gridwidth, int gridheight, int fill,
                              int weightx, int weighty){
        
        GridBagConstraints gbc = new GridBagConstraints();
        
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        // Insets takes top, left, bottom, right, so the margin arguments, given as left, top,
        // right, bottom, are reordered here; every call in this class passes zeros.
        gbc.insets = new Insets(top,left,bottom,right);
        parent.add(child, gbc);
    }
    
    /**
     * Marks both lists as adjusting so selection listeners can treat a batch of moves as one
     * change; endChanges must follow or the flag stays set.
     */
    private void beginChanges() {
        m_rhsListBox.setValueIsAdjusting(true);
        m_lhsListBox.setValueIsAdjusting(true);
    }
    
    /**
     * Every model event, whatever its range, rewrites both counts from the models' current sizes.
     */
    public void contentsChanged(javax.swing.event.ListDataEvent e) {
        setText();
    }
    
    /**
     * A null label text hides that side's label while the other side still shows.
     */
    public JPanel createLabelPanel(String pleftLabel,String prightLabel)    {
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BorderLayout());
        EliteLabel label;
        label = new EliteLabel(pleftLabel);
        EliteLabel label2;
        label2 = new EliteLabel(prightLabel);
        label.setVisible(pleftLabel != null);
        label2.setVisible(prightLabel != null);
        labelPanel.add(label,BorderLayout.WEST);
        labelPanel.add(label2,BorderLayout.EAST);
        return labelPanel;
    }
  
    /**
     * Disables the lists and all four buttons together; the count fields stay disabled throughout.
     */
    public void disableAllComponent(){
        m_lhsListBox.setEnabled(false);
        m_rhsListBox.setEnabled(false);
        m_addbutton .setEnabled(false);    
        m_removebutton.setEnabled(false);    
        m_addAllbutton.setEnabled(false);  
        m_removeAllbutton.setEnabled(false); 
    }
    
    public void enableAllComponent(){
        m_lhsListBox.setEnabled(true);
        m_rhsListBox.setEnabled(true);
        m_addbutton .setEnabled(true);    
        m_removebutton.setEnabled(true);    
        m_addAllbutton.setEnabled(true);  
        m_removeAllbutton.setEnabled(true);  
    }
    
    private void endChanges() {
        m_rhsListBox.setValueIsAdjusting(false);
        m_lhsListBox.setValueIsAdjusting(false);
    }
    
    /**
     * Fired once per addElement, so a move of several entries refreshes the counts once for each.
     */
    public void intervalAdded(javax.swing.event.ListDataEvent e) {
        setText();
    }
    
    public void intervalRemoved(javax.swing.event.ListDataEvent e) {
        setText();
    }
    
    public void setLeftText(){
        m_tLeft.setText(Integer.toString(m_lhsModel.getSize()));   
    }
    
    public void setRightText(){
        m_tRight.setText(Integer.toString(m_rhsModel.getSize()));   
    }
    
    /**
     * Refreshes both counts; during add all this runs once per element added and once more for the
     * clearing.
     */
    private void setText() {
        setLeftText();
        setRightText();
    }
}
