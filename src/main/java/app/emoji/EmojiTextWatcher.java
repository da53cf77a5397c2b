/*
 * Text watcher that runs EmojiCompat over the span just typed into an EditText. It acts only when
 * it is enabled, the view is not in edit mode, EmojiCompat is set up, the change is an insertion
 * (before not above count) and the text is Spannable. In load states 0 and 3 it defers by
 * registering one reused EmojiSpanHelper as the init callback, and in state 1 it processes at
 * once. Any other state does nothing.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import emoji2.EmojiCompat;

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
        if (!this.editText.isInEditMode() && this.enabled && EmojiCompat.instance != null && before <= count && (charSequence instanceof Spannable)) {
            Spannable spannable = (Spannable) charSequence;
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState == 0 || loadState == 3) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiSpanHelper emojiSpanHelper = this.helper;
                // Created once and reused, so emojiCompat.registerInitCallback always gets the same
                // EmojiSpanHelper object.
                if (emojiSpanHelper == null) {
                    emojiSpanHelper = new EmojiSpanHelper(this.editText);
                    this.helper = emojiSpanHelper;
                }
                emojiCompat.registerInitCallback(emojiSpanHelper);
            } else if (loadState == 1) {
                // Only the changed range is processed; for example, typing two characters at index
                // 5 processes 5 to 7.
                EmojiCompat.get().process(spannable, start, count + start);
            }
        }
    }

    // reprocesses the whole text once loading has finished and keeps the selection
    public static void restoreSelection(EditText editText, int loadState) {
        // Does nothing unless loadState is 1 and the view is attached.
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            // Captured before process runs so the selection can be put back afterwards.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length;
            // A null editable still passes through process, with length 0.
            if (editableText == null) {
                length = 0;
            } else {
                length = editableText.length();
            }
            emojiCompat.process(editableText, 0, length);
            // With both ends valid, the range is restored; with one valid end, only a cursor is
            // placed there; with neither, nothing is set.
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
