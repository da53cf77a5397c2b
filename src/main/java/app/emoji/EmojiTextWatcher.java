package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Processes inserted text while editing; beforeTextChanged and afterTextChanged do nothing.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EmojiSpanHelper helper;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // before <= count skips edits that shrink the text, such as pure deletions.
        if (!this.editText.isInEditMode() && this.enabled && w0.i.k != null && before <= count && (charSequence instanceof Spannable)) {
            Spannable spannable = (Spannable) charSequence;
            int loadState = w0.i.a().b();
            if (loadState == 0 || loadState == 3) {
                w0.i emojiCompat = w0.i.a();
                EmojiSpanHelper emojiSpanHelper = this.helper;
                // Created once and reused, so emojiCompat.f always gets the same EmojiSpanHelper
                // object.
                if (emojiSpanHelper == null) {
                    emojiSpanHelper = new EmojiSpanHelper(this.editText);
                    this.helper = emojiSpanHelper;
                }
                emojiCompat.f(emojiSpanHelper);
            } else if (loadState == 1) {
                // Only the inserted range: start 5 and count 3 process 5 to 8.
                w0.i.a().e(spannable, start, count + start);
            }
        }
    }

    // reprocesses the whole text once loading has finished and keeps the selection
    public static void restoreSelection(EditText editText, int i) {
        // Does nothing unless i is 1 and the view is attached.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            w0.i emojiCompat = w0.i.a();
            int length;
            if (editableText == null) {
                length = 0;
            } else {
                emojiCompat.getClass();
                length = editableText.length();
            }
            emojiCompat.e(editableText, 0, length);
            // With one end negative, a cursor is placed at the valid end; with both negative, no
            // selection is set.
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(editableText, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editableText, selectionEnd);
                }
            } else {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            }
        }
    }
}
