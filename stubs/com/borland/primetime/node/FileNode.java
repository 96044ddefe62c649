/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * A file open in the browser.
 */
package com.borland.primetime.node;

import java.io.File;

public class FileNode {
    private File file;

    public FileNode(File _file) {
        file = _file;
    }

    public File getUrl() {
        return file;
    }
}
