package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Marks the emoji in inserted text once emoji loading has succeeded; until then the text stays as is.
 */
public final class EmojiInputFilter implements InputFilter {

    public EmojiInputFilter(TextView textView) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        w0.i emojiCompat = w0.i.k;
        if (emojiCompat == null || emojiCompat.b() != 1) {
            return null;
        }
        return emojiCompat.e(source.subSequence(start, end), 0, end - start);
    }
}
