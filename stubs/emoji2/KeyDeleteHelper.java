// Stand-in for emoji2's key delete handling: DEL / FORWARD_DEL beside an emoji delete it whole.
package emoji2;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

public final class KeyDeleteHelper {
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forward) {
        int cursor = Selection.getSelectionStart(editable);
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState()) || cursor < 0 || cursor != Selection.getSelectionEnd(editable)) {
            return false;
        }
        for (EmojiSpan span : editable.getSpans(cursor, cursor, EmojiSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (forward ? spanEnd > cursor : spanStart < cursor) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
