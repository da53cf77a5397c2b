/*
 * Input connection wrapper for an EditText that sends deletions from the input method through the
 * emoji helper and advertises emoji metadata to the input method. A deletion reaches the wrapped
 * connection only when the helper does not handle it. The metadata extras are written once, during
 * construction.
 */
package app.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import emoji2.EmojiCompat;
import emoji2.InputConnectionHelper;
import emoji2.MetadataRepo;
import emoji2.Table;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final EditText editText;
    public final InputConnectionHelper helper;

    /**
     * Wraps inputConnection so both delete calls first pass through
     * InputConnectionHelper.handleDeleteSurroundingText; the constructor also fills
     * editorInfo.extras when emojiCompat.getLoadState() is 1.
     */
    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false fixes the target, so setTarget cannot later swap the wrapped connection.
        super(inputConnection, false);
        this.editText = editText;
        // The helper is built with 26, the same value EmojiKeyListener gives its
        // KeyListenerHelper.
        this.helper = new InputConnectionHelper(26);
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                if (editorInfo == null) {
                    // A null EditorInfo leaves nothing to annotate, so construction ends here.
                    return;
                }
                if (editorInfo.extras == null) {
                    // The bundle is created on demand so both puts below have a target.
                    editorInfo.extras = new Bundle();
                }
                MetadataRepo metadataRepo = emojiCompat.metadataRepo;
                BaseBundle bundle = editorInfo.extras;
                // version field of the metadata table, 0 when the field is absent
                Table table = metadataRepo.metadataList;
                // The int is read from table.buffer at index offset plus table.position; for
                // example, position 100 and offset 8 read at index 108.
                int offset = table.fieldOffset(4);
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? table.buffer.getInt(offset + table.position) : 0);
                // This flag is written on every path that reaches here, even when the version read
                // above is 0.
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        // The fifth argument is false here and true in the code point variant; the wrapped
        // connection deletes only when handleDeleteSurroundingText returns false.
        return InputConnectionHelper.handleDeleteSurroundingText(this, text, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        // Here lengths count code points, as the platform method defines, so a surrogate pair
        // counts as one.
        return InputConnectionHelper.handleDeleteSurroundingText(this, text, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
