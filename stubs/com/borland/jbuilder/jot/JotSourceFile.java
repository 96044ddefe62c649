/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A Java file in source form: its top-level classes, changed in place until committed.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;

import java.io.File;
import java.util.List;

public class JotSourceFile implements JotFile {
    final File file;
    final CompilationUnit unit;

    JotSourceFile(File _file, CompilationUnit _unit) {
        file = _file;
        unit = _unit;
    }

    public JotClass[] getClasses() {
        List<ClassOrInterfaceDeclaration> types = unit.findAll(ClassOrInterfaceDeclaration.class, ClassOrInterfaceDeclaration::isTopLevelType);
        JotClass[] classes = new JotClass[types.size()];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = new JotClassSource(types.get(i));
        }
        return classes;
    }
}
