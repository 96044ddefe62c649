/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * The IDE's menu groups: only Tools, which the browser shows as its Tools menu.
 */
package com.borland.jbuilder;

import javax.swing.JMenu;

public class JBuilderMenu {
    public static final JMenu GROUP_Tools = new JMenu("Tools");
}
