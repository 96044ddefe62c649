/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A declared variable: its type and name.
 */
package com.borland.jbuilder.jot;

public interface JotVariable {
    JotType getType();

    String getName();
}
