/*
 * Load callback that, when EmojiCompat's loading ends, passes the held EditText and the end state
 * to EmojiTextWatcher.restoreSelection, which does the work.
 */
package app.emoji;

import android.widget.EditText;

import emoji2.LoadCallback;

/**
 * Waits for emoji loading to end, then has the whole text of editText processed.
 */
public final class EmojiSpanHelper implements LoadCallback {
    public final EditText editText;

    public EmojiSpanHelper(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onLoadEnded(int loadState) {
        EmojiTextWatcher.restoreSelection(this.editText, loadState);
    }
}
