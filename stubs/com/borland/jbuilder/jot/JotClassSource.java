/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A class in source form: new methods and constructors are appended at its end.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

import java.util.ArrayList;
import java.util.List;

public class JotClassSource implements JotClass {
    private ClassOrInterfaceDeclaration declaration;

    JotClassSource(ClassOrInterfaceDeclaration _declaration) {
        declaration = _declaration;
    }

    public JotField[] getDeclaredFields() {
        List<JotField> fields = new ArrayList<JotField>();
        for (FieldDeclaration field : declaration.getFields()) {
            for (VariableDeclarator variable : field.getVariables()) {
                fields.add(new JotField(field, variable));
            }
        }
        return fields.toArray(new JotField[0]);
    }

    public JotField getDeclaredField(String _name) {
        for (JotField field : getDeclaredFields()) {
            if (field.getName().equals(_name)) {
                return field;
            }
        }
        return null;
    }

    // _where: null appends at the end of the class; _before is not used by the callers
    public JotMethodSource addMethod(String _where, boolean _before, String _returnType, String _name) {
        return new JotMethodSource(declaration.addMethod(_name).setType(_returnType));
    }

    public JotConstructorSource addConstructor(String _where, boolean _before) {
        return new JotConstructorSource(declaration.addConstructor());
    }
}
