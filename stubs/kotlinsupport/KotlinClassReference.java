// Stand-in for Kotlin's ClassReference: a KClass's Java class, and Kotlin's names of Java's primitives.
package kotlinsupport;

import java.util.HashMap;

public final class KotlinClassReference {
    public static final HashMap<String, String> classNameMap = new HashMap<>();

    static {
        // "int" -> "kotlin.Int" and so on.
        for (String name : new String[] {"Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double"}) {
            classNameMap.put(name.toLowerCase(), "kotlin." + name);
        }
    }

    public final Class jClass;

    public KotlinClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
