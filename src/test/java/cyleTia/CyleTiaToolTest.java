/*
 * Tests the code generator directly on a parsed Person source, with no dialog involved. Each test
 * gets its own temporary folder, writes SOURCE there, parses it and wraps its first top-level
 * class in a new tool. Generated members reach the file only when the test commits. The main test
 * then compiles the result, loads it and exercises the generated constructor, accessors and
 * toString through reflection.
 */
package cyleTia;

import com.borland.jbuilder.jot.JotClassSource;
import com.borland.jbuilder.jot.JotFile;
import com.borland.jbuilder.jot.JotPackages;
import com.borland.jbuilder.jot.JotSourceFile;

import java.io.File;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CyleTiaToolTest {
    /**
     * The comment, the imports and the extra spaces in the age field let the test check that
     * untouched text survives the rewrite.
     */
    private static final String SOURCE = "import java.math.*;\nimport java.util.*;\n\n// kept as written\npublic class Person {\n"
            + "    private String name;\n    protected int   age;\n    Vector v;\n    Hashtable h;\n    Collection c;\n"
            + "    Double d;\n    Long l;\n    Integer i;\n    BigDecimal bd;\n    BigInteger bi;\n}\n";
    /**
     * Listed in declaration order, so index i in a selection array refers to FIELDS[i].
     */
    private static final String[] FIELDS = {"name", "age", "v", "h", "c", "d", "l", "i", "bd", "bi"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JotPackages packages = new JotPackages();
    private JotFile jotFile;
    private CyleTiaTool tool;

    private File person() throws Exception {
        File file = folder.newFile("Person.java");
        Files.writeString(file.toPath(), SOURCE);
        jotFile = packages.getFile(file);
        tool = new CyleTiaTool((JotClassSource) jotFile.getClasses()[0]);
        return file;
    }

    @Test
    public void completedClassCompilesAndBehaves() throws Exception {
        File file = person();
        int[] all = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        tool.createConstructor(FIELDS, all);
        for (int i = 0; i < FIELDS.length; i++) {
            // PUBLIC is needed because the reflective helpers use getMethod, which finds public
            // methods only.
            tool.createMethods(FIELDS[i], Modifier.PUBLIC);
        }
        tool.createToString(FIELDS, all);
        packages.commit((JotSourceFile) jotFile);

        // Everything before the class's final brace must come back verbatim, so generated members
        // may only follow it.
        assertTrue(Files.readString(file.toPath()).startsWith(SOURCE.substring(0, SOURCE.lastIndexOf('}'))));
        // run returns 0 only on successful compilation. Classes go to the folder root, where the
        // loader below finds Person.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", folder.getRoot().getPath(), file.getPath()));
        Class<?> type = new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL()}).loadClass("Person");
        // Every argument after age is null, yet the getters below return empty collections, so the
        // generated code must replace null Vector, Hashtable and Collection values.
        Object person = type.getConstructor(String.class, int.class, Vector.class, Hashtable.class, Collection.class, Double.class,
                Long.class, Integer.class, BigDecimal.class, BigInteger.class).newInstance("Ann", 30, null, null, null, null, null, null, null, null);
        assertEquals(new Vector(), call(person, "getV"));
        assertEquals(new Hashtable(), call(person, "getH"));
        assertEquals(new Vector(), call(person, "getC"));
        call(person, "setD", double.class, 1.5);
        call(person, "setL", long.class, 2L);
        call(person, "setI", int.class, 3);
        // The generated setters for wrapper and big-number fields take primitives: double for
        // Double and BigDecimal, long for Long, and int for Integer and BigInteger.
        call(person, "setBd", double.class, 0.5);
        call(person, "setBi", int.class, 7);
        assertEquals(BigInteger.valueOf(7), call(person, "getBi"));
        assertEquals("(name=Ann, age=30, v=[], h={}, c=[], d=1.5, l=2, i=3, bd=0.5, bi=7)", person.toString());
    }

    @Test
    public void nameThatIsNoFieldAddsNothing() throws Exception {
        File file = person();
        tool.createMethods("nickname", Modifier.PUBLIC);
        packages.commit((JotSourceFile) jotFile);
        // Commit still rewrites the file, so equality shows that nothing was added for a name that
        // is not a field.
        assertEquals(SOURCE, Files.readString(file.toPath()));
    }

    private Object call(Object _target, String _method) throws Exception {
        return _target.getClass().getMethod(_method).invoke(_target);
    }

    private void call(Object _target, String _method, Class<?> _type, Object _value) throws Exception {
        _target.getClass().getMethod(_method, _type).invoke(_target, _value);
    }
}
