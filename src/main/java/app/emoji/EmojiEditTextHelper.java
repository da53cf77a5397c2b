package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import emoji2.EmojiCompat;
import emoji2.EmojiHelperBase;

/**
 * Forwards to EmojiTextViewHelper only while EmojiCompat.instance is set; otherwise filters and
 * transformation stay untouched.
 */
public final class EmojiEditTextHelper extends EmojiHelperBase {
    public final EmojiTextViewHelper helper;

    public EmojiEditTextHelper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (EmojiCompat.instance != null) {
            this.helper.setAllCaps(allCaps);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (EmojiCompat.instance == null) {
            // Only the flag is stored, so a later setEnabled call applies it to the view.
            this.helper.enabled = enabled;
        } else {
            this.helper.setEnabled(enabled);
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (EmojiCompat.instance == null) {
            return filters;
        }
        return this.helper.getFilters(filters);
    }
}
