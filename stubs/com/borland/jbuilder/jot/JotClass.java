/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A class and its declared fields.
 */
package com.borland.jbuilder.jot;

public interface JotClass {
    JotField[] getDeclaredFields();

    JotField getDeclaredField(String _name);
}
