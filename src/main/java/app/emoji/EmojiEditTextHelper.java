package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Forwards to EmojiTextViewHelper only while w0.i.k is set; otherwise filters and transformation
 * stay untouched.
 */
public final class EmojiEditTextHelper extends f5.b_2 {
    public final EmojiTextViewHelper helper;

    public EmojiEditTextHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void D(boolean allCaps) {
        if (w0.i.k != null) {
            this.helper.D(allCaps);
        }
    }

    @Override
    public final void E(boolean enabled) {
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        if (w0.i.k == null) {
            // Only the flag is stored, so a later E call applies it to the view.
            emojiTextViewHelper.enabled = enabled;
        } else {
            emojiTextViewHelper.E(enabled);
        }
    }

    @Override
    public final InputFilter[] o(InputFilter[] filters) {
        if (w0.i.k == null) {
            return filters;
        }
        return this.helper.o(filters);
    }
}
