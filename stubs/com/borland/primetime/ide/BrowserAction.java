/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A Swing action that, when it fires, is performed on the active browser.
 */
package com.borland.primetime.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class BrowserAction extends AbstractAction {

    public BrowserAction(String _name, char _mnemonic, String _description) {
        super(_name);
        putValue(MNEMONIC_KEY, (int) _mnemonic);
        putValue(SHORT_DESCRIPTION, _description);
    }

    public void actionPerformed(ActionEvent e) {
        actionPerformed(Browser.getActiveBrowser());
    }

    public abstract void actionPerformed(Browser browser);
}
