/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * One declared name of a field declaration (int a, b; gives two), with its modifiers as
 * java.lang.reflect.Modifier bits.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

import java.lang.reflect.Modifier;

public class JotField {
    private int modifiers;
    private JotType type;
    private String name;

    JotField(FieldDeclaration _field, VariableDeclarator _variable) {
        for (com.github.javaparser.ast.Modifier modifier : _field.getModifiers()) {
            for (int bit = 1; bit <= Modifier.STRICT; bit <<= 1) {
                if (Modifier.toString(bit).equals(modifier.getKeyword().asString())) {
                    modifiers |= bit;
                }
            }
        }
        type = new JotType(_variable.getTypeAsString());
        name = _variable.getNameAsString();
    }

    public int getModifiers() {
        return modifiers;
    }

    public JotType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
