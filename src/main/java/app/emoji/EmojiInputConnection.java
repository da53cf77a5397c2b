package app.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

import m0.x_2;

import r6.v_2;

import t3.z_2;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final EditText editText;
    public final z_2 helper;

    /**
     * Wraps inputConnection so both delete calls first pass through z_2.f; the constructor also
     * fills editorInfo.extras when emojiCompat.b() is 1.
     */
    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        this.editText = editText;
        this.helper = new z_2(26);
        if (w0.i.k != null) {
            w0.i emojiCompat = w0.i.a();
            if (emojiCompat.b() == 1) {
                if (editorInfo == null) {
                    return;
                }
                // Created here so the two put calls below have a Bundle to write into.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                m5.b_2 metadataRepo = emojiCompat.e;
                metadataRepo.getClass();
                BaseBundle bundle = editorInfo.extras;
                // version field of the metadata table, 0 when the field is absent
                x_2 table = (x0.b_2) ((v_2) metadataRepo.c).o;
                int offset = table.a(4);
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) table.d).getInt(offset + table.a) : 0);
                // Always writes false, so the receiver is never asked to replace every emoji.
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable text = EmojiInputConnection.this.editText.getEditableText();
        this.helper.getClass();
        // The fifth argument is false here and true in the code point variant; the wrapped
        // connection deletes only when z_2.f returns false.
        return z_2.f(this, text, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable text = EmojiInputConnection.this.editText.getEditableText();
        this.helper.getClass();
        return z_2.f(this, text, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
