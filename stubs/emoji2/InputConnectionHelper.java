// Stand-in for emoji2's input connection helper: deleting beside an emoji deletes it whole.
package emoji2;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class InputConnectionHelper {
    public InputConnectionHelper(int kind) {
    }

    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int cursor = Selection.getSelectionStart(editable);
        // Negative lengths aren't rejected here as emoji2 rejects them with false.
        if (cursor < 0 || cursor != Selection.getSelectionEnd(editable)) {
            return false;
        }
        int start = inCodePoints
                ? Character.offsetByCodePoints(editable, cursor, -Math.min(beforeLength, Character.codePointCount(editable, 0, cursor)))
                : Math.max(0, cursor - beforeLength);
        int end = inCodePoints
                ? Character.offsetByCodePoints(editable, cursor, Math.min(afterLength, Character.codePointCount(editable, cursor, editable.length())))
                : Math.min(editable.length(), cursor + afterLength);
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (start == end || spans.length == 0) {
            return false;
        }
        for (EmojiSpan span : spans) {
            start = Math.min(start, editable.getSpanStart(span));
            end = Math.max(end, editable.getSpanEnd(span));
        }
        inputConnection.beginBatchEdit();
        editable.delete(start, end);
        inputConnection.endBatchEdit();
        return true;
    }
}
