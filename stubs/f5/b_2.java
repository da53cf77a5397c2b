// Stand-in for emoji2's text view helper base: what the emoji helpers override.
package f5;

import android.text.InputFilter;

public abstract class b_2 {
    public abstract void D(boolean allCaps);

    public abstract void E(boolean enabled);

    public abstract InputFilter[] o(InputFilter[] filters);
}
