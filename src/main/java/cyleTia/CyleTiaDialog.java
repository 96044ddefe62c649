/*
 * Presents a modal dialog that lists the fields declared by the first class in the IDE's active
 * source file. The user picks which fields get getters, setters, a field constructor and a
 * toString, and which visibility and modifiers the accessors carry. The constructor reads the
 * class through the project's JOT packages, fills the list and keeps a parallel array of bare
 * field names, and swingInit then builds the panels. On Create, actionPerformed maps the selected
 * list indices to those names and hands the generation to CyleTiaTool against the same class. It
 * then commits and releases the file and closes, so pkg, jFile and sourceClass must stay the
 * objects loaded in the constructor.
 */
package cyleTia;

import com.borland.jbuilder.jot.JotClass;
import com.borland.jbuilder.jot.JotClassSource;
import com.borland.jbuilder.jot.JotField;
import com.borland.jbuilder.jot.JotFile;
import com.borland.jbuilder.jot.JotPackages;
import com.borland.jbuilder.jot.JotSourceFile;
import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.FileNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Modifier;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The dialog listens to its own three buttons, and the action command string decides which branch
 * of actionPerformed runs.
 */
public class CyleTiaDialog extends JDialog implements ActionListener{
    private JPanel mainPanel = new JPanel();
    private JPanel listPanel = new JPanel();
    private JPanel visibilityPanel = new JPanel();
    private JPanel modifierPanel = new JPanel();
    private JPanel methodPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();

    private JButton createButton = new JButton("Create");
    private JButton cancelButton = new JButton("Cancel");
    private JButton aboutButton = new JButton("About");

    /**
     * Joins the three visibility buttons so that selecting one deselects the others; public starts
     * selected.
     */
    private ButtonGroup visiblityGroup = new ButtonGroup();
    private JRadioButton privateRadioButton = new JRadioButton("private");
    private JRadioButton protectedRadioButton = new JRadioButton("protected");
    private JRadioButton publicRadioButton = new JRadioButton("public",true);

    private JCheckBox finalCheckBox = new JCheckBox("final");
    private JCheckBox staticCheckBox = new JCheckBox("static");
    private JCheckBox synchronizedCheckBox = new JCheckBox("synchronized");

    /**
     * All four generation options start checked, so pressing Create without changing them produces
     * every kind of member for the selected fields.
     */
    private JCheckBox getCheckBox = new JCheckBox("get-Method",true);
    private JCheckBox setCheckBox = new JCheckBox("set-Method",true);
    private JCheckBox toStringCheckBox = new JCheckBox("toString-Method",true);
    private JCheckBox constructorCheckBox = new JCheckBox("constructor",true);

    /**
     * Shows one descriptive string per field, and its indices line up one-to-one with fieldNames.
     */
    private JList fieldList = new JList();

    /**
     * The project's JOT packages, used again in actionPerformed to commit and release jFile.
     */
    private JotPackages pkg;
    private JotFile jFile;
    /**
     * The first class declared in jFile, which is the target for every generated member.
     */
    private JotClassSource sourceClass;
    /**
     * Bare names at the same index as the list's display strings, so a selected index resolves
     * straight to the name the tool looks up.
     */
    private String[] fieldNames;

    public CyleTiaDialog(Frame frame, String title, boolean modal) {
        super(frame,title,modal);
        JBProject project= (JBProject) Browser.getActiveBrowser().getActiveProject();
        // The cast requires the active node to be a FileNode; any other node type throws
        // ClassCastException before the dialog is built.
        FileNode fNode=(FileNode)Browser.getActiveBrowser().getActiveNode();
        pkg=project.getJotPackages();
        jFile=pkg.getFile(fNode.getUrl());
        JotClass[] sourceClasses = jFile.getClasses();
        // Only the first class returned by getClasses is used; any further classes in the file are
        // not offered.
        if (sourceClasses.length>0){
            sourceClass = (JotClassSource) sourceClasses[0];
        }
        JotField[] jFields = sourceClass.getDeclaredFields();

        String[] fields = new String[jFields.length];
        fieldNames = new String[jFields.length];
        for(int i=0; i < jFields.length; i++){
            // Display text is modifiers, type and name; for example, a private int count gives
            // "private int count". With no modifiers, Modifier.toString returns an empty string,
            // which leaves a leading space.
            fields[i] =
                    Modifier.toString(jFields[i].getModifiers())+" "
                    +jFields[i].getType().getName()+" "
                    +jFields[i].getName();
            fieldNames[i]=jFields[i].getName();
        }
        // The data is filled in before swingInit runs, so the list already holds its entries when
        // it is placed in the layout.
        fieldList.setListData(fields);
        swingInit();
    }



    /**
     * Lays out a two-column GridBagLayout: the field list spans rows 0 to 3 of column 0, while
     * column 1 stacks visibility, modifiers, methods and buttons in rows 0 to 3.
     */
    private void swingInit() {
        this.getContentPane().setLayout(new BorderLayout(10, 10));
        this.setTitle("Class Complete");
        this.setSize(700, 450);
        this.setResizable(true);
        mainPanel.setLayout( new GridBagLayout());

        // Field selection list
        listPanel.setLayout(new GridBagLayout());
        listPanel.setBorder( new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Select Fields"));
	    // With fill NONE the scroll pane does not stretch, so ipadx 180 and ipady 200 are what
	    // make it larger than its preferred size.
	    listPanel.add(new JScrollPane(fieldList), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 5, 4, 4), 180, 200));
	    mainPanel.add(listPanel, new GridBagConstraints(0, 0, 1, 4, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 18, 14, 0), 0, 0));

       	// Visibility Panel
	    visibilityPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
       	visibilityPanel.setBorder( new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Visibility"));
	    visibilityPanel.setLayout( new GridLayout());

	    privateRadioButton.setFont(new Font("Dialog", Font.PLAIN, 11));
	    protectedRadioButton.setFont(new Font("Dialog", Font.PLAIN, 11));
	    publicRadioButton.setFont(new Font("Dialog", Font.PLAIN, 11));

       	// Group membership only controls exclusivity; the buttons still have to be added to the
       	// panel below to be shown.
       	visiblityGroup.add(publicRadioButton);
       	visiblityGroup.add(protectedRadioButton);
       	visiblityGroup.add(privateRadioButton);

       	visibilityPanel.add( publicRadioButton, null);
      	visibilityPanel.add( protectedRadioButton, null);
       	visibilityPanel.add( privateRadioButton, null);
	    mainPanel.add(visibilityPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 15, 0, 14), 12, 5));

	    // Additional Modifier Panel
	    modifierPanel.setBorder( new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "additional Modifiers"));
	    modifierPanel.setLayout( new GridBagLayout());
       	finalCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));
       	staticCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));
	    synchronizedCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));

       	// The gridx values place static, synchronized and final from left to right, whatever order
       	// they are added in.
       	modifierPanel.add(synchronizedCheckBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 0, 7, 0), 0, 7));
	    modifierPanel.add(finalCheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 11, 7, 4), 6, 7));
	    modifierPanel.add(staticCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 2, 7, 0), 9, 7));
	    mainPanel.add(modifierPanel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 15, 0, 14), 6, 6));

        //Methods Panel
	    getCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));
       	setCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));
       	toStringCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));
       	constructorCheckBox.setFont(new Font("Dialog", Font.PLAIN, 11));

       	methodPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Methods"));
	    // With rows fixed at 1, GridLayout derives the column count from the number of components,
	    // so all four boxes sit on a single row.
	    methodPanel.setLayout(new GridLayout(1, 2, 6, 6));
       	methodPanel.add(getCheckBox, null);
	    methodPanel.add(setCheckBox, null);
	    methodPanel.add(toStringCheckBox, null);
	    methodPanel.add(constructorCheckBox, null);
	    mainPanel.add(methodPanel, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 15, 0, 14), 61, -1));

	    // Button Panel
	    buttonPanel.setLayout(new GridLayout(1, 3, 6, 6));
	    // All three buttons share this dialog as their listener, and actionPerformed tells them
	    // apart by action command, which defaults to the button label.
	    createButton.addActionListener(this);
        cancelButton.addActionListener(this);
        aboutButton.addActionListener(this);

	    buttonPanel.add(createButton, null);
	    buttonPanel.add(cancelButton, null);
	    buttonPanel.add(aboutButton, null);
	    mainPanel.add(buttonPanel, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 15, 15, 14), 24, 1));

	    getContentPane().add(mainPanel, BorderLayout.CENTER);
    }


    /**
     * Builds a java.lang.reflect.Modifier bit set from the controls; for example, protected plus
     * static gives 4 | 8 = 12. These bits apply to every generated getter and setter, while the
     * constructor and toString are always made public by the tool.
     */
    int getModifiers(){
        int modifiers=0;
        if(privateRadioButton.getModel().isSelected())
            modifiers|= Modifier.PRIVATE;
        if(publicRadioButton.getModel().isSelected())
            modifiers|= Modifier.PUBLIC;
        if(protectedRadioButton.getModel().isSelected())
            modifiers|= Modifier.PROTECTED;
        if(finalCheckBox.getModel().isSelected())
            modifiers|= Modifier.FINAL;
        if(staticCheckBox.getModel().isSelected())
            modifiers|= Modifier.STATIC;
        if(synchronizedCheckBox.getModel().isSelected())
            modifiers|= Modifier.SYNCHRONIZED;
        return modifiers;
    }

    public void actionPerformed(ActionEvent e) {
        // Comparing against literal labels means renaming a button also changes which branch, if
        // any, runs.
        if(e.getActionCommand().equals("Create")){
            // The indices come back in ascending list order, which fixes the order of constructor
            // parameters, accessors and toString entries. With an empty selection, the constructor
            // and toString are still added if checked, just with no fields.
            int[] fieldIndxs = fieldList.getSelectedIndices();
            CyleTiaTool cct = new CyleTiaTool(sourceClass);
            //constructor;
            if(constructorCheckBox.getModel().isSelected()){
                cct.createConstructor(fieldNames,fieldIndxs);
            }
            //--methods;
            for(int i=0; i<fieldIndxs.length;i++){
                if(getCheckBox.getModel().isSelected()){
                    cct.createGetMethod(fieldNames[fieldIndxs[i]],getModifiers());
                }
                if(setCheckBox.getModel().isSelected()){
                    cct.createSetMethod(fieldNames[fieldIndxs[i]],getModifiers());
                }
            }
            //toString;
            if(toStringCheckBox.getModel().isSelected()){
                cct.createToString(fieldNames,fieldIndxs);
            }
            // Commits the accumulated JOT edits, then releases the file obtained in the
            // constructor; this happens only after every member has been added.
            pkg.commit((JotSourceFile)jFile);
            pkg.release(jFile);
            setVisible(false);
            dispose();
        }
        else if(e.getActionCommand().equals("Cancel")){
            // Cancel closes without committing, so nothing added to the class is kept.
            setVisible(false);
            dispose();
        }
        else if(e.getActionCommand().equals("About")){
            // About only shows a message and leaves the dialog open.
            JOptionPane.showMessageDialog(this,"Class Complete","About",JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
