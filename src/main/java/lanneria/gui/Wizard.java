/*
 * Runs a multi-step Swing wizard. An ordered list of WizardInterface panels is shown one at a time
 * in the center, with Close, Back, Next, Reload and Finish buttons below and, optionally, a step
 * list down the west side. Callers set the panels with setPanelVector, may call setIconPanel, and
 * then call start, which shows the panel at the current index. Back and Next swap panels, merge
 * each departing panel's selected data into one shared table, and notify registered
 * IWizardListeners through fireWizardEvent with numeric codes. Finish validates and finishes the
 * current panel, then hands the merged data to WizardFinishOperation.
 */
package lanneria.gui;

import com.elitecore.gui.EliteBorderCreator;
import com.elitecore.gui.EliteButton;
import com.elitecore.gui.EliteGUIConstants;
import com.elitecore.gui.EliteLabel;
import com.elitecore.gui.ElitePanel;
import com.elitecore.gui.EliteSwingUtilities;
import com.elitecore.gui.UnknownTimeProcessingFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class Wizard extends ElitePanel
    implements ActionListener
{

    /**
     * True only after setIconPanel found more than one panel and added the step list; every
     * step-label update is skipped while this is false.
     */
    private boolean m_bIsIconPanel;
    private boolean m_bShowMessages;
    /**
     * While false, the Reload button stays hidden and navigation never changes its enabled state.
     */
    private boolean m_bReloadEnabled;
    /**
     * Ordered WizardInterface panels; m_iCurrentPos indexes into this vector.
     */
    private Vector m_panelVector;
    /**
     * Panel count captured by start; Next compares against it to detect the last panel, and event
     * indices are clamped to it.
     */
    private int m_iMaxSize;
    private int m_iCurrentPos;
    private EliteButton m_jbtnBack;
    private EliteButton m_jbtnNext;
    /**
     * Package-private so that WizardFinishOperation can disable it after finishing.
     */
    EliteButton m_jbtnFinish;
    private EliteButton m_jbtnClose;
    private EliteButton m_btnReload;
    /**
     * Holds the button row at South and the current panel's component at Center.
     */
    private ElitePanel m_pCenter;
    private Vector m_vActionFinish;
    public int m_iCdsize;
    /**
     * Selected data merged from every panel left through Back, Next or Finish; under the same key,
     * a later panel's value replaces an earlier one.
     */
    private Hashtable m_hData;
    /**
     * Result of the most recent finish() call.
     */
    private boolean m_bDbstatus;
    /**
     * One step label per panel, allocated by setPanelVector and filled by setIconPanel.
     */
    private EliteLabel m_lLabel[];
    private String m_strFontName;
    private Color m_clrFontColor;
    /**
     * IWizardListeners kept in registration order, without duplicates.
     */
    private Vector m_vListeners;
    private ElitePanel m_pLabel;
    private ElitePanel m_pCenterSouth;
    // Guards against re-entering the finish handling
    private boolean m_bFinishLock;
    /**
     * Title of the progress frame opened after a successful finish.
     */
    String m_strTitle;

    public Wizard()
    {
        m_bIsIconPanel = false;
        m_bShowMessages = true;
        m_bReloadEnabled = false;
        m_panelVector = new Vector();
        m_iCurrentPos = 0;
        m_vActionFinish = new Vector();
        m_bDbstatus = false;
        m_strFontName = "dialog";
        m_pLabel = null;
        m_bFinishLock = false;
        m_strTitle = null;
        m_vListeners = new Vector();
        setLayout(new BorderLayout());
        m_panelVector = new Vector();
        m_hData = new Hashtable();
        m_clrFontColor = Color.blue;
        m_pCenter = new ElitePanel(new BorderLayout());
        m_pCenterSouth = new ElitePanel(new FlowLayout());
        m_jbtnClose = new EliteButton("Close");
        m_jbtnClose.setIconString("images/cancel.gif");
        m_jbtnClose.addActionListener(this);
        m_jbtnClose.setMnemonic('c');
        m_pCenterSouth.add(m_jbtnClose);
        m_jbtnBack = new EliteButton("Back");
        m_jbtnBack.setIconString("images/removeall.gif");
        m_jbtnBack.addActionListener(this);
        m_jbtnBack.setMnemonic('B');
        m_pCenterSouth.add(m_jbtnBack);
        m_jbtnNext = new EliteButton("Next");
        m_jbtnNext.setIconString("images/addall.gif");
        m_jbtnNext.addActionListener(this);
        m_jbtnNext.setMnemonic('N');
        m_jbtnNext.requestFocus();
        m_pCenterSouth.add(m_jbtnNext);
        m_btnReload = new EliteButton("Reload");
        m_btnReload.setIconString("images/reload.gif");
        m_btnReload.addActionListener(this);
        m_btnReload.setMnemonic('R');
        m_pCenterSouth.add(m_btnReload);
        m_jbtnFinish = new EliteButton("Finish");
        m_jbtnFinish.setIconString("images/ok.gif");
        m_jbtnFinish.addActionListener(this);
        m_jbtnFinish.setMnemonic('F');
        m_jbtnFinish.requestDefaultFocus();
        m_pCenterSouth.add(m_jbtnFinish);
        m_pCenter.add(m_pCenterSouth, "South");
        // Reload is hidden first; the next line applies the flag, which is still false here, so
        // Reload starts hidden.
        m_btnReload.setVisible(false);
        setReloadEnabled(isRelaodEnabled());
    }

    /**
     * Dispatches the five buttons. Back and Next each fire codes 0 to 4 in order around the panel
     * swap: started, pre-show with the panel being left, show after its data is merged, shown
     * after the new panel is added, and post-show after the button states are updated.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        Object source = actionevent.getSource();
        if(source == m_jbtnBack)
        {
            // Going back from 0-based index i shows step i, which is the 1-based number of panel
            // i-1; for example, from index 2 of 4 the title becomes Step 2 of 4.
            if(m_bIsIconPanel)
                ((TitledBorder)m_pLabel.getBorder()).setTitle(" Step " + m_iCurrentPos + " of " + m_panelVector.size() + " ");
            // Built before the index moves, so its indices describe the panel being left.
            WizardEvent wizardevent = getWizardEventObject(1);
            wizardevent.setEventID(0);
            fireWizardEvent(wizardevent, 0);
            WizardInterface wizardinterface = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            wizardevent.setEventID(1);
            wizardevent.setCurrentPanel(wizardinterface);
            fireWizardEvent(wizardevent, 1);
            if(m_bIsIconPanel)
            {
                m_lLabel[m_iCurrentPos].setFont(EliteGUIConstants.WIZARD_NORMAL_FONT);
                m_lLabel[m_iCurrentPos].setForeground(EliteGUIConstants.WIZARD_NORMAL_FOREGROUND);
                m_lLabel[m_iCurrentPos].setBorder(null);
                m_lLabel[m_iCurrentPos].setIcon(null);
            }
            // Unlike Next, leaving backwards skips postValid, but the panel's data is still merged
            // so its edits are kept.
            Hashtable hashtable = wizardinterface.getSelectedData();
            if(hashtable != null && hashtable.size() > 0)
            {
                Enumeration enumeration = hashtable.keys();
                while(enumeration.hasMoreElements())
                {
                    String key = (String)enumeration.nextElement();
                    m_hData.put(key, hashtable.get(key));
                }
            }
            wizardevent.setDataHashtable(m_hData);
            wizardevent.setEventID(2);
            fireWizardEvent(wizardevent, 2);
            m_pCenter.remove(wizardinterface.getJPanel());
            repaint();
            validate();
            // Relies on Back being enabled only above index 0; the button is disabled below once
            // index 0 is reached.
            m_iCurrentPos--;
            if(m_bIsIconPanel)
            {
                m_lLabel[m_iCurrentPos].setBorder(EliteGUIConstants.WIZARD_HIGHLITED_OPTION_BORDER);
                m_lLabel[m_iCurrentPos].setFont(EliteGUIConstants.WIZARD_HIGHLITED_FONT);
                m_lLabel[m_iCurrentPos].setForeground(EliteGUIConstants.WIZARD_HIGHLITED_FOREGROUND);
                m_lLabel[m_iCurrentPos].setIcon(getImage());
            }
            // A fresh event built after the decrement, so its indices describe the panel now
            // shown; it carries no data table.
            wizardevent = getWizardEventObject(1);
            wizardinterface = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            m_pCenter.add(wizardinterface.getJPanel(), "Center");
            // preValid lets the panel refresh itself before listeners hear that it was shown.
            wizardinterface.preValid();
            wizardevent.setEventID(3);
            wizardevent.setCurrentPanel(wizardinterface);
            fireWizardEvent(wizardevent, 3);
            // A step reached by Back is never the last one, so Next turns back on and Finish turns
            // off.
            m_jbtnNext.setEnabled(true);
            m_jbtnFinish.setEnabled(false);
            if(isRelaodEnabled())
                m_btnReload.setEnabled(false);
            if(m_iCurrentPos == 0)
                m_jbtnBack.setEnabled(false);
            wizardevent.setEventID(4);
            fireWizardEvent(wizardevent, 4);
        } else
        if(source == m_jbtnNext)
        {
            // This operation 2 event is built before moving; getWizardEventObject describes how
            // its indices are set.
            WizardEvent wizardevent = getWizardEventObject(2);
            wizardevent.setEventID(0);
            // Listeners hear started before validation, so they receive it even when the move is
            // refused below.
            fireWizardEvent(wizardevent, 0);
            WizardInterface currentPanel = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            // A failed postValid keeps the wizard on the same panel and shows that panel's error
            // message.
            if(!currentPanel.postValid())
            {
                JOptionPane.showMessageDialog(this, currentPanel.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(m_bIsIconPanel)
                ((TitledBorder)m_pLabel.getBorder()).setTitle(" Step " + (m_iCurrentPos + 2) + " of " + m_panelVector.size() + " ");
            if(m_bIsIconPanel)
            {
                m_lLabel[m_iCurrentPos].setFont(EliteGUIConstants.WIZARD_NORMAL_FONT);
                m_lLabel[m_iCurrentPos].setForeground(EliteGUIConstants.WIZARD_NORMAL_FOREGROUND);
                m_lLabel[m_iCurrentPos].setBorder(null);
                m_lLabel[m_iCurrentPos].setIcon(null);
            }
            Hashtable selectedData = currentPanel.getSelectedData();
            if(selectedData != null && selectedData.size() > 0)
            {
                Enumeration enumeration = selectedData.keys();
                while(enumeration.hasMoreElements())
                {
                    String key = (String)enumeration.nextElement();
                    m_hData.put(key, selectedData.get(key));
                }
            }
            wizardevent.setEventID(1);
            wizardevent.setCurrentPanel(currentPanel);
            wizardevent.setDataHashtable(m_hData);
            fireWizardEvent(wizardevent, 1);
            m_pCenter.remove(currentPanel.getJPanel());
            repaint();
            validate();
            wizardevent.setEventID(2);
            fireWizardEvent(wizardevent, 2);
            // Relies on Next being disabled on the last panel, as set below, so the index stays
            // within the vector.
            m_iCurrentPos++;
            if(m_bIsIconPanel)
            {
                m_lLabel[m_iCurrentPos].setBorder(EliteGUIConstants.WIZARD_HIGHLITED_OPTION_BORDER);
                m_lLabel[m_iCurrentPos].setFont(EliteGUIConstants.WIZARD_HIGHLITED_FONT);
                m_lLabel[m_iCurrentPos].setForeground(EliteGUIConstants.WIZARD_HIGHLITED_FOREGROUND);
                m_lLabel[m_iCurrentPos].setIcon(getImage());
            }
            WizardInterface nextPanel = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            JComponent panelComponent = nextPanel.getJPanel();
            m_pCenter.add(panelComponent, "Center");
            nextPanel.preValid();
            validate();
            repaint();
            // Rebuilt after the increment so that codes 3 and 4 carry the new position.
            wizardevent = getWizardEventObject(2);
            wizardevent.setCurrentPanel(nextPanel);
            wizardevent.setEventID(3);
            fireWizardEvent(wizardevent, 3);
            m_jbtnBack.setEnabled(true);
            // With 3 panels, moving from index 1 to 2 gives 2 == 3 - 1, so Finish and Reload turn
            // on and Next turns off.
            if(m_iCurrentPos == m_iMaxSize - 1)
            {
                m_jbtnFinish.setEnabled(true);
                m_jbtnNext.setEnabled(false);
                if(isRelaodEnabled())
                    m_btnReload.setEnabled(true);
            }
            wizardevent.setEventID(4);
            wizardevent.setDataHashtable(m_hData);
            fireWizardEvent(wizardevent, 4);
            // Revalidates both the panel and its container so the newly added component is laid
            // out.
            panelComponent.revalidate();
            m_pCenter.revalidate();
            m_pCenter.repaint();
            validate();
            repaint();
        } else
        if(source == m_jbtnFinish)
        {
            // wizardFinished opens modal dialogs, which keep dispatching events; the flag drops
            // Finish clicks that arrive during that time, and finally clears it even if finishing
            // throws.
            if(!m_bFinishLock)
                try
                {
                    m_bFinishLock = true;
                    wizardFinished();
                }
                finally
                {
                    m_bFinishLock = false;
                }
        } else
        if(source == m_jbtnClose)
            cancel();
        else
        if(source == m_btnReload)
        {
            // Reload sends code 8 with an operation 6 event that names the current panel.
            WizardEvent wizardevent = getWizardEventObject(6);
            fireWizardEvent(wizardevent, 8);
        }
    }

    public void addActionListener(ActionListener actionlistener)
    {
        m_vActionFinish.addElement(actionlistener);
    }

    /**
     * A listener that is already registered is not added twice, so it receives each event once.
     */
    public void addWizardListener(IWizardListener iwizardlistener)
    {
        if(!m_vListeners.contains(iwizardlistener))
            m_vListeners.add(iwizardlistener);
    }

    /**
     * Close only sends code 6, wizardCancelled, to listeners; this class hides or disposes nothing
     * itself.
     */
    public void cancel()
    {
        fireEvent();
    }

    public void fireEvent()
    {
        WizardEvent wizardevent = getWizardEventObject(4);
        wizardevent.setEventID(6);
        fireWizardEvent(wizardevent, 6);
    }

    /**
     * Calls the listener method matching code on each listener, in registration order; codes
     * outside 0 to 8 call nothing. Callers set the event's own ID separately, and it is not
     * checked here.
     */
    public void fireWizardEvent(WizardEvent wizardevent, int code)
    {
        for(Enumeration enumeration = m_vListeners.elements(); enumeration.hasMoreElements();)
        {
            IWizardListener wizardlistener = (IWizardListener)enumeration.nextElement();
            switch(code)
            {
            case 0:
                wizardlistener.wizardStarted();
                break;

            case 1:
                wizardlistener.preShowPanel(wizardevent);
                break;

            case 2:
                wizardlistener.showPanel(wizardevent);
                break;

            case 3:
                wizardlistener.panelShown(wizardevent);
                break;

            case 4:
                wizardlistener.postShowPanel(wizardevent);
                break;

            case 5:
                wizardlistener.wizardFinished(wizardevent);
                break;

            case 6:
                wizardlistener.wizardCancelled();
                break;

            case 7:
                wizardlistener.wizardPreFinished(wizardevent);
                break;

            case 8:
                wizardlistener.wizardReloadData(wizardevent);
                break;
            }
        }

    }

    /**
     * Public entry to the same finish handling as the Finish button, but without the re-entry
     * flag.
     */
    public void fireWizardFinished()
    {
        wizardFinished();
    }

    public int getCurrentPanelID()
    {
        return m_iCurrentPos;
    }

    public boolean getDBStatus()
    {
        return m_bDbstatus;
    }

    /**
     * Loads the step marker icon through the class loader and returns null when the resource is
     * missing; setIcon(null) then shows no icon.
     */
    private ImageIcon getImage()
    {
        ImageIcon imageicon = null;
        try
        {
            URL url = getClass().getClassLoader().getResource("images/bullet.gif");
            if(url != null)
                imageicon = new ImageIcon(url);
        }
        catch(Exception exception)
        {
            System.out.println("Wizard bullet icon not found: " + exception);
        }
        return imageicon;
    }

    public Vector getPanelVector()
    {
        return m_panelVector;
    }

    public Object getRespectiveElement(String key)
    {
        return m_hData.get(key);
    }

    /**
     * Builds an event whose panel indices depend on operation. For operation 2, used by Next, with
     * 4 panels at index 3: current is 3, next is 4 (clamped to at most the panel count) and
     * previous is 2; at index 0, previous is clamped to 0. Operation 1, used by Back, swaps the
     * two: next is current minus one and previous is current plus one, clamped the same way.
     * Operation 5 sets only the current index. Operation 6 also sets next to the current index and
     * attaches the current panel, which needs a non-empty vector.
     */
    private WizardEvent getWizardEventObject(int operation)
    {
        WizardEvent wizardevent = new WizardEvent(this);
        wizardevent.setOperation(operation);
        if(operation == 5)
            wizardevent.setCurrentPanelIndex(m_iCurrentPos);
        else
        if(operation == 2)
        {
            wizardevent.setCurrentPanelIndex(m_iCurrentPos);
            int index = m_iCurrentPos + 1;
            if(index > m_iMaxSize)
                wizardevent.setNextPanelIndex(m_iMaxSize);
            else
                wizardevent.setNextPanelIndex(index);
            index = m_iCurrentPos - 1;
            if(index < 0)
                wizardevent.setPreviousPanelIndex(0);
            else
                wizardevent.setPreviousPanelIndex(index);
        } else
        if(operation == 1)
        {
            wizardevent.setCurrentPanelIndex(m_iCurrentPos);
            int index = m_iCurrentPos - 1;
            if(index < 0)
                wizardevent.setNextPanelIndex(0);
            else
                wizardevent.setNextPanelIndex(index);
            index = m_iCurrentPos + 1;
            if(index > m_iMaxSize)
                wizardevent.setPreviousPanelIndex(m_iMaxSize);
            else
                wizardevent.setPreviousPanelIndex(index);
        } else
        if(operation == 6)
        {
            wizardevent.setCurrentPanelIndex(m_iCurrentPos);
            wizardevent.setNextPanelIndex(m_iCurrentPos);
            WizardInterface wizardinterface = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            wizardevent.setCurrentPanel(wizardinterface);
        }
        return wizardevent;
    }

    public boolean isBackButtonOn()
    {
        return m_jbtnBack.isEnabled();
    }

    public boolean isFinishButtonOn()
    {
        return m_jbtnFinish.isEnabled();
    }

    public boolean isNextButtonOn()
    {
        return m_jbtnNext.isEnabled();
    }

    public boolean isRelaodEnabled()
    {
        return m_bReloadEnabled;
    }

    public boolean isReloadButtonOn()
    {
        return m_btnReload.isEnabled();
    }

    /**
     * Prints only the values, not the keys.
     */
    public void printHashtable(Hashtable hashtable)
    {
        Enumeration enumeration = hashtable.elements();
        while(enumeration.hasMoreElements())
            System.out.println("Hashtable......" + enumeration.nextElement());
    }

    public void removeWizardListener(IWizardListener iwizardlistener)
    {
        if(m_vListeners.contains(iwizardlistener))
            m_vListeners.remove(iwizardlistener);
    }

    public void setBackButtonOn(boolean on)
    {
        m_jbtnBack.setEnabled(on);
    }

    public void setButtonPanelVisible(boolean visible)
    {
        m_pCenterSouth.setVisible(visible);
    }

    /**
     * Only moves the index; no panel is swapped or highlighted, so the change takes effect when
     * start shows the panel at this index.
     */
    public void setCurrentPanelID(int position)
    {
        m_iCurrentPos = position;
    }

    public void setDBStatus(boolean status)
    {
        m_bDbstatus = status;
    }

    public void setFinishButtonOn(boolean on)
    {
        m_jbtnFinish.setEnabled(on);
    }

    /**
     * Must follow setPanelVector, which allocates m_lLabel with one slot per panel, and precede
     * start so the first step is highlighted. Each panel's getTitle must be non-null, since it is
     * trimmed and then padded with one space on each side.
     */
    public void setIconPanel()
    {
        ElitePanel iconPanel = new ElitePanel(new BorderLayout());
        int panelCount = m_panelVector.size();
        m_pLabel = new ElitePanel(new GridBagLayout());
        Border border = BorderFactory.createEmptyBorder();
        for(int j = 0; j < panelCount; j++)
        {
            String title = ((WizardInterface)getPanelVector().elementAt(j)).getTitle();
            m_lLabel[j] = new EliteLabel(" " + title.trim() + " ");
            m_lLabel[j].setFont(EliteGUIConstants.WIZARD_NORMAL_FONT);
            m_lLabel[j].setForeground(EliteGUIConstants.WIZARD_NORMAL_FOREGROUND);
            m_lLabel[j].setBorder(border);
            // Only the first label gets the marker here; start applies the full highlight.
            if(j == 0)
                m_lLabel[j].setIcon(getImage());
            // The last row takes weighty 1.0, so extra height goes below it and the list stays
            // packed at the top.
            if(j < panelCount - 1)
                m_pLabel.add(m_lLabel[j], new GridBagConstraints(0, j, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 3), 0, 0));
            else
                m_pLabel.add(m_lLabel[j], new GridBagConstraints(0, j, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 3), 0, 0));
        }

        m_pLabel.setBorder(EliteBorderCreator.makeTitledBorder("Step 1 of " + m_panelVector.size()));
        iconPanel.add(m_pLabel, "Center");
        // A single-panel wizard keeps its labels but shows no step list.
        if(m_panelVector.size() > 1)
        {
            add(iconPanel, "West");
            m_bIsIconPanel = true;
        } else
        {
            m_bIsIconPanel = false;
        }
    }

    public void setNextButtonOn(boolean on)
    {
        m_jbtnNext.setEnabled(on);
    }

    /**
     * Copies the panels into a new vector, sets this wizard as each panel's parent, and resizes
     * m_lLabel to match; call it before setIconPanel and start.
     */
    public void setPanelVector(Vector vector)
    {
        Vector panels = new Vector();
        for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();)
        {
            WizardInterface wizardinterface = (WizardInterface)enumeration.nextElement();
            wizardinterface.setParentWizard(this);
            panels.addElement(wizardinterface);
        }

        m_panelVector = panels;
        m_lLabel = new EliteLabel[m_panelVector.size()];
    }

    /**
     * Ignored while setReloadEnabled has disallowed Reload.
     */
    public void setReloadButtonOn(boolean on)
    {
        if(isRelaodEnabled())
            m_btnReload.setEnabled(on);
    }

    /**
     * Shows or hides the Reload button to match the flag.
     */
    public void setReloadEnabled(boolean enabled)
    {
        m_bReloadEnabled = enabled;
        if(m_btnReload != null)
            m_btnReload.setVisible(m_bReloadEnabled);
    }

    public void setShowMessage(boolean show)
    {
        m_bShowMessages = show;
    }

    public void setWindowTitle(String title)
    {
        m_strTitle = title;
    }

    /**
     * Replaces the panel at an existing index in place; unlike setPanelVector, it neither sets the
     * parent wizard nor resizes the label array.
     */
    public void setWizardPanel(WizardInterface wizardinterface, int index)
    {
        m_panelVector.setElementAt(wizardinterface, index);
    }

    /**
     * Captures the panel count and shows the first panel; the layout follows one of three cases
     * depending on that count.
     */
    public void start()
    {
        m_iMaxSize = m_panelVector.size();
        // With no panels, every navigation button is disabled and only the button row is shown.
        if(m_iMaxSize == 0)
        {
            m_jbtnBack.setEnabled(false);
            m_jbtnNext.setEnabled(false);
            m_jbtnFinish.setEnabled(false);
            if(isRelaodEnabled())
                m_btnReload.setEnabled(false);
        } else
        if(m_iMaxSize == 1)
        {
            // A single panel works as a dialog: Back and Next are hidden and Finish becomes OK.
            m_jbtnBack.setVisible(false);
            m_jbtnNext.setVisible(false);
            m_jbtnFinish.setText("OK");
            m_jbtnFinish.setMnemonic('O');
            // Removing and re-adding Finish and Close puts them last in the FlowLayout, with OK
            // before Close.
            m_pCenterSouth.remove(m_jbtnFinish);
            m_pCenterSouth.remove(m_jbtnClose);
            m_pCenterSouth.add(m_jbtnFinish);
            m_pCenterSouth.add(m_jbtnClose);
            m_iCurrentPos = 0;
            WizardEvent wizardevent = getWizardEventObject(5);
            WizardInterface wizardinterface = (WizardInterface)getPanelVector().elementAt(0);
            wizardevent.setEventID(0);
            fireWizardEvent(wizardevent, 0);
            wizardevent.setEventID(1);
            wizardevent.setCurrentPanel(wizardinterface);
            fireWizardEvent(wizardevent, 1);
            wizardevent.setEventID(2);
            fireWizardEvent(wizardevent, 2);
            m_pCenter.add(wizardinterface.getJPanel(), "Center");
            wizardinterface.getJPanel().setVisible(true);
            m_jbtnBack.setEnabled(false);
            m_jbtnNext.setEnabled(false);
            m_jbtnFinish.setEnabled(true);
            if(isRelaodEnabled())
                m_btnReload.setEnabled(true);
            wizardevent.setEventID(3);
            fireWizardEvent(wizardevent, 3);
            wizardevent.setEventID(4);
            fireWizardEvent(wizardevent, 4);
        } else
        {
            // Shows the panel at m_iCurrentPos, which is 0 unless setCurrentPanelID changed it;
            // Back is disabled regardless, and Next keeps whatever state it had.
            WizardEvent wizardevent = getWizardEventObject(5);
            WizardInterface wizardinterface = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            wizardevent.setEventID(0);
            fireWizardEvent(wizardevent, 0);
            wizardevent.setEventID(1);
            wizardevent.setCurrentPanel(wizardinterface);
            fireWizardEvent(wizardevent, 1);
            wizardevent.setEventID(2);
            WizardInterface currentPanel = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
            wizardevent.setCurrentPanel(currentPanel);
            fireWizardEvent(wizardevent, 2);
            m_pCenter.add(currentPanel.getJPanel(), "Center");
            if(m_bIsIconPanel)
            {
                m_lLabel[m_iCurrentPos].setBorder(EliteGUIConstants.WIZARD_HIGHLITED_OPTION_BORDER);
                m_lLabel[m_iCurrentPos].setFont(EliteGUIConstants.WIZARD_HIGHLITED_FONT);
                m_lLabel[m_iCurrentPos].setForeground(EliteGUIConstants.WIZARD_HIGHLITED_FOREGROUND);
                m_lLabel[m_iCurrentPos].setIcon(getImage());
            }
            m_jbtnBack.setEnabled(false);
            m_jbtnFinish.setEnabled(false);
            if(isRelaodEnabled())
                m_btnReload.setEnabled(false);
            wizardinterface.getJPanel().setVisible(true);
            wizardevent.setEventID(3);
            fireWizardEvent(wizardevent, 3);
            wizardevent.setEventID(4);
            fireWizardEvent(wizardevent, 4);
        }
        // The center panel is added only here, so only the west step list can appear before start
        // runs.
        add(m_pCenter, "Center");
        m_pCenter.repaint();
        m_pCenter.validate();
        repaint();
        validate();
    }

    /**
     * Validates the current panel, merges its data, then runs finish() and stores the result as
     * the DB status. On success, a non-blank success message is shown and WizardFinishOperation
     * runs under a progress frame. On failure, the error message, if non-null, is shown as an error
    .
     */
    private void wizardFinished()
    {
        WizardEvent wizardevent = getWizardEventObject(3);
        WizardInterface wizardinterface = (WizardInterface)getPanelVector().elementAt(m_iCurrentPos);
        if(!wizardinterface.postValid())
        {
            JOptionPane.showMessageDialog(this, wizardinterface.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        wizardevent.setCurrentPanel(wizardinterface);
        Hashtable hashtable = wizardinterface.getSelectedData();
        // A null table is treated as empty, so the merge below is skipped.
        if(hashtable == null)
            hashtable = new Hashtable();
        Enumeration enumeration = hashtable.keys();
        if(hashtable.size() > 0)
            while(enumeration.hasMoreElements())
            {
                String key = (String)enumeration.nextElement();
                m_hData.put(key, hashtable.get(key));
            }
        wizardevent.setDataHashtable(m_hData);
        // finish runs on the calling thread before any progress frame appears.
        boolean finished = wizardinterface.finish();
        setDBStatus(finished);
        String successMessage = wizardinterface.getSuccessMessage();
        // The success message needs both a true result and non-blank text.
        if(successMessage != null && successMessage.trim().length() > 0 && finished)
            JOptionPane.showMessageDialog(this, successMessage, "Message", JOptionPane.INFORMATION_MESSAGE);
        if(finished)
        {
            // The progress frame and this operation are handed to EliteSwingUtilities.invokeLater;
            // the operation fires codes 7 and 5 and ends with the cancelled notification.
            WizardFinishOperation wizardfinishoperation = new WizardFinishOperation(wizardevent, this);
            UnknownTimeProcessingFrame unknowntimeprocessingframe = new UnknownTimeProcessingFrame(this, m_strTitle, 10, 100);
            unknowntimeprocessingframe.setResizable(false);
            unknowntimeprocessingframe.setMessage("Getting data...");
            unknowntimeprocessingframe.setSize(300, 125);
            EliteSwingUtilities.invokeLater(unknowntimeprocessingframe, wizardfinishoperation);
        } else
        if(wizardinterface.getErrorMessage() != null)
            JOptionPane.showMessageDialog(this, wizardinterface.getErrorMessage(), "Message", JOptionPane.ERROR_MESSAGE);
    }
}
