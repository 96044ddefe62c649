/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * The open project: it gives the JOT packages that read and write its Java files.
 */
package com.borland.jbuilder.node;

import com.borland.jbuilder.jot.JotPackages;

public class JBProject {
    private JotPackages jotPackages = new JotPackages();

    public JotPackages getJotPackages() {
        return jotPackages;
    }
}
