/*
 * Drives the Class Complete dialog inside a running host window. Before any test, a Person.java
 * with three fields is written to a class-wide temporary folder and the browser is started on it,
 * which registers the plug-in's action in the Tools menu. All tests share that browser and that
 * file, so generated members written by one test stay there for later ones. Dialogs are only built
 * and packed, and their controls are reached by a recursive component search.
 */
package cyleTia;

import com.borland.primetime.ide.Browser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CyleTiaDialogTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static File file;

    @BeforeClass
    public static void startHost() throws Exception {
        file = folder.newFile("Person.java");
        Files.writeString(file.toPath(), "public class Person {\n    private String name;\n    protected int age;\n    static long id;\n}\n");
        // Browser.main reads the OpenTools-UI entry of each manifest on the class path and calls
        // its initOpenTool, which is how the menu item checked below gets registered.
        Browser.main(new String[] {file.getPath()});
    }

    @Test
    public void hostRegistersClassCompleteInToolsMenu() {
        JMenu tools = Browser.getActiveBrowser().getJMenuBar().getMenu(0);
        assertEquals("Tools", tools.getText());
        assertEquals(1, tools.getItemCount());
        assertSame(CyleTiaMain.ACTION_CyleTia, tools.getItem(0).getAction());
        assertEquals("Class Complete", tools.getItem(0).getText());
    }

    @Test
    public void createWritesMembersOfSelectedFieldsAndCloses() throws Exception {
        CyleTiaDialog dialog = openDialog();
        JList list = find(dialog, JList.class, null);
        assertEquals("private String name", list.getModel().getElementAt(0));
        assertEquals("protected int age", list.getModel().getElementAt(1));
        assertEquals("static long id", list.getModel().getElementAt(2));
        // Selects name and id but not age, so the constructor gets two parameters in declaration
        // order and no Age accessors may appear.
        list.setSelectedIndices(new int[] {0, 2});
        find(dialog, JRadioButton.class, "private").doClick();
        find(dialog, JCheckBox.class, "synchronized").doClick();
        find(dialog, JCheckBox.class, "toString-Method").doClick();
        find(dialog, JButton.class, "Create").doClick();

        // pack made the dialog displayable, so being undisplayable now shows that Create disposed
        // it.
        assertFalse(dialog.isDisplayable());
        String written = Files.readString(file.toPath());
        assertTrue(written.contains("public Person(String _name, long _id) {"));
        assertTrue(written.contains("private synchronized String getName() {"));
        assertTrue(written.contains("private synchronized void setName(String _name) {"));
        assertTrue(written.contains("private synchronized long getId() {"));
        assertTrue(written.contains("private synchronized void setId(long _id) {"));
        assertFalse(written.contains("Age"));
        assertFalse(written.contains("toString"));
    }

    @Test
    public void cancelClosesAndLeavesFile() throws Exception {
        // Taken at the start of this test, so the comparison holds whatever an earlier test
        // already wrote to the shared file.
        String before = Files.readString(file.toPath());
        CyleTiaDialog dialog = openDialog();
        find(dialog, JList.class, null).setSelectedIndex(0);
        find(dialog, JButton.class, "Cancel").doClick();
        assertFalse(dialog.isDisplayable());
        assertEquals(before, Files.readString(file.toPath()));
    }

    @Test
    public void aboutShowsMessage() throws Exception {
        // A one-element array lets the timer's anonymous listener hand the message back to the
        // test method.
        final Object[] message = new Object[1];
        // Every 100 ms on the event thread, the timer looks for a showing dialog titled About,
        // records its option pane's message and disposes it, so the click below is not left
        // waiting on that box.
        Timer closer = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getTitle().equals("About")) {
                        message[0] = find(window, JOptionPane.class, null).getMessage();
                        window.dispose();
                    }
                }
            }
        });
        closer.start();
        find(openDialog(), JButton.class, "About").doClick();
        closer.stop();
        assertEquals("Class Complete", message[0]);
    }

    private CyleTiaDialog openDialog() {
        // Built as a modal child of the active browser but never made visible, so nothing here
        // blocks the test thread.
        CyleTiaDialog dialog = new CyleTiaDialog(Browser.getActiveBrowser(), "Class Complete", true);
        dialog.pack();
        return dialog;
    }

    /**
     * Depth-first search that returns the first component of the given type, or null when none
     * matches. Null text accepts any instance. Non-null text casts to AbstractButton, so it may
     * only be used with button types.
     */
    private static <T extends Component> T find(Container _container, Class<T> _type, String _text) {
        for (Component component : _container.getComponents()) {
            if (_type.isInstance(component) && (_text == null || _text.equals(((AbstractButton) component).getText()))) {
                return _type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, _type, _text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
