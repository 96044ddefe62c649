/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A type as it is written in the source, generics included.
 */
package com.borland.jbuilder.jot;

public class JotType {
    private String name;

    JotType(String _name) {
        name = _name;
    }

    public String getName() {
        return name;
    }
}
