// Stand-in for emoji2's text view helper base: what the emoji helpers override.
package emoji2;

import android.text.InputFilter;

public abstract class EmojiHelperBase {
    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);

    public abstract InputFilter[] getFilters(InputFilter[] filters);
}
