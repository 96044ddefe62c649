/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * JOT's entry: reads a Java file into its source model and writes it back, parsing and printing
 * through JavaParser, which keeps the file's own text where nothing was changed.
 */
package com.borland.jbuilder.jot;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class JotPackages {

    public JotFile getFile(File _file) {
        try {
            return new JotSourceFile(_file, LexicalPreservingPrinter.setup(StaticJavaParser.parse(_file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void commit(JotSourceFile _file) {
        try {
            Files.writeString(_file.file.toPath(), LexicalPreservingPrinter.print(_file.unit));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void release(JotFile _file) {
        // getFile keeps nothing: each call reads the file anew
    }
}
