/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A Java file read by JOT.
 */
package com.borland.jbuilder.jot;

public interface JotFile {
    JotClass[] getClasses();
}
