/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * The body of a method or constructor: statements are appended as written, a missing closing ;
 * added.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.Statement;

public class JotCodeBlock {
    private BlockStmt body;

    JotCodeBlock(BlockStmt _body) {
        body = _body;
    }

    public void addStatement(String _where, boolean _before, String _statement) {
        String statement = _statement.trim();
        if (!statement.endsWith(";")) {
            statement += ";";
        }
        for (Statement parsed : StaticJavaParser.parseBlock("{" + statement + "}").getStatements()) {
            body.addStatement(parsed.clone());
        }
    }

    public void addStatement(String _where, boolean _before, boolean _flag, String _statement) {
        addStatement(_where, _before, _statement);
    }

    public void addReturnStatement(String _where, boolean _before, String _expression) {
        addStatement(_where, _before, "return " + _expression);
    }
}
