/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A constructor in source form: a method whose parameters may also be set as one text.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.body.ConstructorDeclaration;

public class JotConstructorSource extends JotMethodSource {

    JotConstructorSource(ConstructorDeclaration _declaration) {
        super(_declaration, _declaration.getBody());
    }

    // _text: a whole parameter list, as in "java.util.Map<String, Integer> _m, int _n"
    public void setParameterText(String _text) {
        declaration.setParameters(StaticJavaParser.parseMethodDeclaration("void m(" + _text + ");").getParameters());
    }
}
