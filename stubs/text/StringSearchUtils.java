// Stand-in for Kotlin's CharSequence.contains: hands on to StringsKt.contains.
package text;

import kotlin.text.StringsKt;

public final class StringSearchUtils {
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
