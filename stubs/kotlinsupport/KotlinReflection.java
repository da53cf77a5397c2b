// Stand-in for Kotlin's Reflection: the KClass of a Java class.
package kotlinsupport;

public final class KotlinReflection {
    public static KotlinClassReference getOrCreateKotlinClass(Class jClass) {
        return new KotlinClassReference(jClass);
    }
}
