/*
 * Generates source members inside a JOT class: getters, setters, a constructor over chosen fields
 * and a toString, each built from field names and the type names JOT reports. Accessor generation,
 * the constructor's parameter list and toString look each field up with getDeclaredField and skip
 * names the class does not declare. Members are added to the class object passed at construction,
 * and the caller commits the file afterwards.
 */
package cyleTia;

import com.borland.jbuilder.jot.JotClassSource;
import com.borland.jbuilder.jot.JotCodeBlock;
import com.borland.jbuilder.jot.JotConstructorSource;
import com.borland.jbuilder.jot.JotField;
import com.borland.jbuilder.jot.JotMethodSource;

import java.lang.reflect.Modifier;

public class CyleTiaTool {

    /**
     * Target of every addMethod and addConstructor call made by this tool.
     */
    private JotClassSource sourceClass;

    public CyleTiaTool(JotClassSource _sourceClass){
        sourceClass = _sourceClass;
    }

    /**
     * Pairs a getter and a setter with the same modifiers for one field, and does nothing for a
     * null name.
     */
    public void createMethods(String fieldName,int modifiers){
        if(fieldName != null){
            createGetMethod(fieldName, modifiers);
            createSetMethod(fieldName, modifiers);
        }
    }

    /**
     * Adds get<Name> returning the field's declared type. For Collection, Vector and Hashtable
     * fields, the body first creates the field when it is null, then returns it.
     */
    public void createGetMethod(String fieldName,int modifiers) {
        if(fieldName != null){
            JotField jField = sourceClass.getDeclaredField(fieldName);
            if(jField != null){
                // For example, a field named items produces getItems.
                JotMethodSource methodSource =
                        sourceClass.addMethod((String) null,false,
                                                jField.getType().getName(),
                                                "get" + firstCharToUpper(fieldName));
                methodSource.setModifiers(modifiers);
                JotCodeBlock methodCode = methodSource.getCodeBlock();
                // Both the qualified and the simple spelling of each type name are accepted.
                if (jField.getType().getName().
                        equals("java.util.Collection")
                        ||
                        jField.getType().getName().
                        equals("Collection")
                        ) {
                    // A Collection field is initialised with a Vector, which implements
                    // Collection.
                    methodCode.addStatement((String) null,false,
                                                "  if(this."+fieldName+"==null){ \n"+
                                                "      this."+fieldName+" = new java.util.Vector(); \n"+
                                                "    };");
                }
                if (jField.getType().getName().
                    equals("java.util.Vector")
                    ||
                    jField.getType().getName().
                    equals("Vector")
                    ) {
                    methodCode.addStatement((String) null,false,
                                                "  if(this."+fieldName+"==null){ \n"+
                                                "      this."+fieldName+" = new java.util.Vector(); \n"+
                                                "    };");
                }
                if (jField.getType().getName().
                    equals("java.util.Hashtable")
                    ||
                    jField.getType().getName().
                    equals("Hashtable")
                    ) {
                    methodCode.addStatement((String) null,false,
                                                "  if(this."+fieldName+"==null){ \n"+
                                                "      this."+fieldName+" = new java.util.Hashtable(); \n"+
                                                "    };");
                }
                // The return is added after any null guard, so a lazily created value is what the
                // caller receives.
                methodCode.addReturnStatement((String) null,false,"this."+fieldName);
            }
        }
    }


    /**
     * Always adds a setter that takes the field's own type. For Double, Long, Integer, BigDecimal
     * and BigInteger it first adds a same-named overload that takes a primitive and converts it to
     * the field type.
     */
    public void createSetMethod(String fieldName,int modifiers) {
        if (fieldName != null) {
            JotField jField = sourceClass.getDeclaredField(
                fieldName);
            if (jField != null) {
                //double Methods
                if (jField.getType().getName().
                    equals("java.lang.Double")
                    ||
                    jField.getType().getName().
                    equals("Double")
                    ) {
                    // For example, a Double field named rate gets setRate(double), whose body
                    // wraps the value with new java.lang.Double.
                    JotMethodSource methodSource = sourceClass.addMethod(
                        (String) null, false, "void",
                        "set" + firstCharToUpper(fieldName));
                    methodSource.setModifiers(modifiers);
                    methodSource.addParameter((String) null, false,
                                              "double", "_" + fieldName);
                    JotCodeBlock methodCode = methodSource.getCodeBlock();
                    String stm = "this." + fieldName + " = " +
                        "new java.lang.Double(_" + fieldName + ")";
                    methodCode.addStatement( (String) null, false, true, stm);
                }
                //long Methods
                if (jField.getType().getName().
                    equals("java.lang.Long")
                    ||
                    jField.getType().getName().
                    equals("Long")
                    ) {
                    JotMethodSource methodSource = sourceClass.addMethod(
                        (String) null, false, "void",
                        "set" + firstCharToUpper(fieldName));
                    methodSource.setModifiers(modifiers);
                    methodSource.addParameter((String) null, false,
                                              "long", "_" + fieldName);
                    JotCodeBlock methodCode = methodSource.getCodeBlock();
                    String stm = "this." + fieldName + " = " +
                        "new java.lang.Long(_" + fieldName + ")";
                    methodCode.addStatement( (String) null, false, true, stm);
                }
                //int Methods
                if (jField.getType().getName().
                    equals("java.lang.Integer")
                    ||
                    jField.getType().getName().
                    equals("Integer")
                    ) {
                    JotMethodSource methodSource = sourceClass.addMethod(
                        (String) null, false, "void",
                        "set" + firstCharToUpper(fieldName));
                    methodSource.setModifiers(modifiers);
                    methodSource.addParameter((String) null, false,
                                              "int", "_" + fieldName);
                    JotCodeBlock methodCode = methodSource.getCodeBlock();
                    String stm = "this." + fieldName + " = " +
                        "new java.lang.Integer(_" + fieldName + ")";
                    methodCode.addStatement( (String) null, false, true, stm);
                }
                //BigDecimal Methods
                if (jField.getType().getName().
                    equals("java.math.BigDecimal")
                    ||
                    jField.getType().getName().
                    equals("BigDecimal")
                    ) {
                    JotMethodSource methodSource = sourceClass.addMethod(
                        (String) null, false, "void",
                        "set" + firstCharToUpper(fieldName));
                    methodSource.setModifiers(modifiers);
                    // The BigDecimal overload takes a double and passes it to the
                    // BigDecimal(double) constructor.
                    methodSource.addParameter((String) null, false,
                                              "double", "_" + fieldName);
                    JotCodeBlock methodCode = methodSource.getCodeBlock();
                    String stm = "this." + fieldName + " = " +
                        "new java.math.BigDecimal(_" + fieldName + ")";
                    methodCode.addStatement( (String) null, false, true, stm);
                }
                //BigInteger Methods
                if (jField.getType().getName().
                    equals("java.math.BigInteger")
                    ||
                    jField.getType().getName().
                    equals("BigInteger")
                    ) {
                    JotMethodSource methodSource = sourceClass.addMethod(
                        (String) null, false, "void",
                        "set" + firstCharToUpper(fieldName));
                    methodSource.setModifiers(modifiers);
                    // The BigInteger overload takes an int, which BigInteger.valueOf widens to
                    // long.
                    methodSource.addParameter((String) null, false,
                                              "int", "_" + fieldName);
                    JotCodeBlock methodCode = methodSource.getCodeBlock();
                    String stm = "this." + fieldName + " = " +
                        "java.math.BigInteger.valueOf(_" + fieldName + ")";
                    methodCode.addStatement( (String) null, false, true, stm);
                }
                //Object Methods
                JotMethodSource methodSource = sourceClass.addMethod( (String) null, false, "void",
                     "set" + firstCharToUpper(fieldName));
                methodSource.setModifiers(modifiers);
                methodSource.addParameter( (String) null, false,
                                          jField.getType().
                                          getName(), "_" + fieldName);
                JotCodeBlock methodCode = methodSource.getCodeBlock();
                // For example, name gives this.name = _name; the underscore prefix keeps the
                // parameter distinct from the field.
                String stm = "this." + fieldName + " = " + "_" + fieldName;
                methodCode.addStatement( (String) null, false, true, stm);
            }
        }
    }

    /**
     * Adds a public constructor whose parameters follow the selected indices in order. For
     * example, fields count (int) and label (String) give the parameter text "int _count, String
     * _label" and a body with two assignments.
     */
    public void createConstructor(String[] fieldNames,int[] fieldIndxs){
        JotConstructorSource constructorSource =
                sourceClass.addConstructor((String)null,false);
        constructorSource.setModifiers(Modifier.PUBLIC);
        StringBuffer parameters = new StringBuffer();
        // The separator is decided by count rather than i, so skipping an undeclared first field
        // does not leave a leading comma.
        int count=0;
        for(int i=0; i<fieldIndxs.length;i++){
            JotField jField = sourceClass.getDeclaredField(fieldNames[fieldIndxs[i]]);
            if(jField != null){
                parameters.append((count++==0?"":", ")+jField.getType().
                                  getName()+" _"+fieldNames[fieldIndxs[i]]);
            }
        }
        // The whole parameter list is set as one text string rather than added one parameter at a
        // time.
        constructorSource.setParameterText(parameters.toString());
        JotCodeBlock methodCode = constructorSource.getCodeBlock();
        // The body assigns each selected name from its underscore-prefixed parameter, in the same
        // index order as the parameters.
        for(int i=0; i<fieldIndxs.length;i++){
            methodCode.addStatement((String)null,false,"this."+fieldNames[fieldIndxs[i]]+" = _"+fieldNames[fieldIndxs[i]]);
        }
    }

    /**
     * Adds a public toString that returns a single concatenation expression listing each declared
     * selected field as name=value inside parentheses.
     */
    public void createToString(String[] fieldNames,int[] fieldIndxs){
        JotMethodSource methodSource =
                sourceClass.addMethod((String) null,false,"String","toString");
        methodSource.setModifiers(Modifier.PUBLIC);
        // Starts the expression with the Java source literal "(".
        StringBuffer toStringBuffer = new StringBuffer("\"(\"");
        int count=0;
        JotCodeBlock methodCode = methodSource.getCodeBlock();
        for(int i=0; i<fieldIndxs.length;i++){
            JotField jField = sourceClass.getDeclaredField(fieldNames[fieldIndxs[i]]);
            if(jField != null){
                // As in the constructor, count suppresses the comma before the first field that is
                // actually found.
                toStringBuffer.append(" + \"" + (count++==0?"":", ")+fieldNames[fieldIndxs[i]]+"=\" + this."+fieldNames[fieldIndxs[i]]);
            }
        }
        toStringBuffer.append(" + \")\"");
        // For fields a and b the returned expression is "(" + "a=" + this.a + ", b=" + this.b +
        // ")", printing like (a=1, b=x). With no fields it is "(" + ")", printing ().
        methodCode.addReturnStatement((String)null,false,toStringBuffer.toString());
    }

    /**
     * Uppercases only the first character, so count becomes Count and xPos becomes XPos. The name
     * must be non-empty, otherwise temp[0] throws ArrayIndexOutOfBoundsException.
     */
    private String firstCharToUpper(String fieldName) {
        char[] temp = fieldName.toCharArray();
        temp[0] = Character.toUpperCase(temp[0]);
        return new String(temp);
    }

}
