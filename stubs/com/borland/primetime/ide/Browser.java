/*
 * Stand-in for JBuilder's OpenTools API, written from the calls of the Class Complete plug-in.
 * The IDE's main window: a plain frame with a Tools menu over one open Java file. Its main is
 * the host's start: it loads each OpenTool that a manifest on the class path names.
 */
package com.borland.primetime.ide;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.node.FileNode;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class Browser extends JFrame {
    private static Browser activeBrowser;

    private JBProject project;
    private FileNode node;

    public Browser(JBProject _project, FileNode _node) {
        super(_node.getUrl().getName());
        project = _project;
        node = _node;
        activeBrowser = this;
    }

    public static Browser getActiveBrowser() {
        return activeBrowser;
    }

    public JBProject getActiveProject() {
        return project;
    }

    public FileNode getActiveNode() {
        return node;
    }

    public static void main(String[] args) throws Exception {
        Browser browser = new Browser(new JBProject(), new FileNode(new File(args[0])));
        Enumeration<URL> manifests = Browser.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            String openTool = new Manifest(manifests.nextElement().openStream()).getMainAttributes().getValue("OpenTools-UI");
            if (openTool != null) {
                Class.forName(openTool.trim()).getMethod("initOpenTool", byte.class, byte.class).invoke(null, (byte) 4, (byte) 0);
            }
        }
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(JBuilderMenu.GROUP_Tools);
        browser.setJMenuBar(menuBar);
        browser.setDefaultCloseOperation(EXIT_ON_CLOSE);
        browser.setSize(600, 400);
        browser.setVisible(true);
    }
}
