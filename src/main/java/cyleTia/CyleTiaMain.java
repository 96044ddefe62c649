/*
 * Registers a Tools menu action that opens the field-generation dialog centered on the screen.
 */
package cyleTia;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserAction;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class CyleTiaMain {

    public static BrowserAction ACTION_CyleTia = new BrowserAction("Class Complete", 'C', "Create Get and Set-Methods, base constructor and toStirng for Fields in Class") {
        public void actionPerformed(Browser browser) {

            CyleTiaDialog dialog = new CyleTiaDialog(browser, "Class Complete", true);
            Rectangle screenBounds = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
            Dimension dialogSize = dialog.getSize();
            // Centers using the size set by swingInit; for example, a 700x450 dialog on a
            // 1280x1024 screen lands at (290, 287).
            dialog.setLocation(screenBounds.x + (screenBounds.width - dialogSize.width) / 2, screenBounds.y + (screenBounds.height - dialogSize.height) / 2);
            // The dialog is modal, so this call blocks until Create or Cancel disposes it.
            dialog.setVisible(true);

        }
    };

    public static void initOpenTool(byte major, byte minor) {

        // Only registration happens here; the version bytes are not consulted.
        JBuilderMenu.GROUP_Tools.add(ACTION_CyleTia);

    }

}
