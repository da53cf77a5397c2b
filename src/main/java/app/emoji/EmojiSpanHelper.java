package app.emoji;

import android.widget.EditText;

/**
 * Waits for emoji loading to end, then has the whole text of editText processed.
 */
public final class EmojiSpanHelper implements w0.LoadCallback {
    public final EditText editText;

    public EmojiSpanHelper(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onLoadEnded(int loadState) {
        EmojiTextWatcher.restoreSelection(this.editText, loadState);
    }
}
