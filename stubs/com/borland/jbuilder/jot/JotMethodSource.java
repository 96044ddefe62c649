/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A method in source form, shaped after it was added to its class.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.ast.Modifier.Keyword;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.stmt.BlockStmt;

import java.lang.reflect.Modifier;

public class JotMethodSource {
    CallableDeclaration<?> declaration;
    private BlockStmt body;

    JotMethodSource(CallableDeclaration<?> _declaration, BlockStmt _body) {
        declaration = _declaration;
        body = _body;
    }

    JotMethodSource(MethodDeclaration _declaration) {
        this(_declaration, _declaration.getBody().get());
    }

    public void setModifiers(int _modifiers) {
        declaration.getModifiers().clear();
        if (_modifiers != 0) {
            for (String word : Modifier.toString(_modifiers).split(" ")) {
                declaration.addModifier(Keyword.valueOf(word.toUpperCase()));
            }
        }
    }

    public void addParameter(String _where, boolean _before, String _type, String _name) {
        declaration.addParameter(_type, _name);
    }

    public JotCodeBlock getCodeBlock() {
        return new JotCodeBlock(body);
    }
}
