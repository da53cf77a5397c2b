/*
 * Input filter that hands only the inserted slice of text to EmojiCompat for marking. The
 * constructor keeps no state. Whenever EmojiCompat is missing or its load state is not 1, the
 * filter returns null, which leaves the edit as typed.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import emoji2.EmojiCompat;

/**
 * Marks the emoji in inserted text once emoji loading has succeeded; until then the text stays as is.
 */
public final class EmojiInputFilter implements InputFilter {

    public EmojiInputFilter(TextView textView) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        EmojiCompat emojiCompat = EmojiCompat.instance;
        if (emojiCompat == null || emojiCompat.getLoadState() != 1) {
            return null;
        }
        // The copy covers source start to end and is processed from 0 to its length; e.g.
        // inserting source 2..5 processes a 3-char copy from 0 to 3.
        return emojiCompat.process(source.subSequence(start, end), 0, end - start);
    }
}
