// Stand-in for R8's unboxed-enum helper: an unboxed enum value is its ordinal plus one.
package enums;

public final class EnumUtils {
    public static int ordinal(int value) {
        return value - 1;
    }
}
