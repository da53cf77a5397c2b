/*
 * Robolectric tests for the emoji helpers. They cover installing and removing the input filter and
 * transformation, marking emoji with EmojiSpan through the transformation and the text watcher,
 * and deleting a marked emoji as one unit through the input connection and key listener.
 * EmojiCompat.instance is static, so tests that null it or call init change what their later lines
 * see.
 */
package app.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emoji2.EmojiCompat;
import emoji2.EmojiSpan;

@RunWith(RobolectricTestRunner.class)
public class EmojiHelpersTest {
    /**
     * The three constants are surrogate sequences two, four and five UTF-16 units long; the cursor
     * offsets in the tests count these units.
     */
    private static final String GRIN = "\uD83D\uDE00";
    private static final String THUMB = "\uD83D\uDC4D\uD83C\uDFFD";
    private static final String CODER = "\uD83D\uDC69\u200D\uD83D\uDCBB";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void finishLoading() {
        // UmaApplication's start-up loading ends in a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts EmojiSpans over the whole text; text that is not Spanned makes the cast throw.
     */
    private static int emojiCount(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class).length;
    }

    /**
     * Emoji handling is enabled before the text is set, so the text is marked on entry; the cursor
     * is then placed at the given offset.
     */
    private EditText marked(String text, int cursor) {
        EditText editText = new EditText(context);
        new EmojiEditTextHelper(editText).setEnabled(true);
        editText.setText(text);
        editText.setSelection(cursor);
        return editText;
    }

    @Test
    public void helpersAddAndRemoveFilterAndTransformation() {
        TextView textView = new TextView(context);
        EmojiTextViewHelper helper = new EmojiTextViewHelper(textView);
        helper.setEnabled(true);
        helper.setEnabled(true);
        assertEquals(1, textView.getFilters().length);
        assertTrue(textView.getTransformationMethod() instanceof EmojiTransformationMethod);
        textView.setText("a" + GRIN);
        assertEquals(1, emojiCount(textView.getText()));

        InputFilter length = new InputFilter.LengthFilter(9);
        textView.setFilters(new InputFilter[] {new EmojiInputFilter(textView), length, new EmojiInputFilter(textView)});
        helper.setEnabled(false);
        assertArrayEquals(new InputFilter[] {length}, textView.getFilters());
        assertNull(textView.getTransformationMethod());

        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        helper.setEnabled(true);
        assertSame(PasswordTransformationMethod.getInstance(), textView.getTransformationMethod());

        // Without EmojiCompat the edit helper keeps only the flag.
        EmojiCompat.instance = null;
        EditText editText = new EditText(context);
        EmojiEditTextHelper editHelper = new EmojiEditTextHelper(editText);
        InputFilter[] filters = editText.getFilters();
        // Without EmojiCompat, getFilters returns the very array it was given.
        assertSame(filters, editHelper.getFilters(filters));
        editHelper.setEnabled(false);
        assertFalse(editHelper.helper.enabled);
        assertSame(filters, editText.getFilters());
    }

    @Test
    public void transformationAppliesDelegateThenMarksEmoji() {
        TextView textView = new TextView(context);
        EmojiTransformationMethod method = new EmojiTransformationMethod(SingleLineTransformationMethod.getInstance());
        CharSequence shown = method.getTransformation("a\n" + GRIN, textView);
        assertEquals("a " + GRIN, shown.toString());
        assertEquals(1, emojiCount(shown));

        EmojiCompat.init(context);
        assertFalse(method.getTransformation(GRIN, textView) instanceof Spanned);
    }

    @Test
    public void watcherMarksInsertedRangeAndWholeTextOnceLoaded() {
        EditText editText = new EditText(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(editText);
        editText.setText("a" + GRIN);
        editText.addTextChangedListener(new EmojiTextWatcher(editText));
        Editable text = editText.getText();
        text.append(THUMB);
        assertEquals(1, emojiCount(text));

        // While loading, the whole text waits for the end of loading.
        EmojiCompat.init(context);
        text.append(CODER);
        editText.setSelection(1, 3);
        assertEquals(1, emojiCount(text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, emojiCount(text));
        assertEquals(1, editText.getSelectionStart());
        assertEquals(3, editText.getSelectionEnd());
    }

    @Test
    public void inputConnectionWritesExtrasAndDeletesEmojiWhole() {
        // THUMB fills units 1 to 4, so cursor 5 sits right after it, and deleting one unit before
        // the cursor removes all four.
        EditText editText = marked("a" + THUMB + "b", 5);
        EditorInfo info = new EditorInfo();
        EmojiInputConnection connection = new EmojiInputConnection(editText, editText.onCreateInputConnection(info), info);
        // replaceAll is read with a default of true, so the assertion proves the connection wrote
        // false rather than leaving the key out.
        assertEquals(1, info.extras.getInt("android.support.text.emoji.emojiCompat_metadataVersion"));
        assertFalse(info.extras.getBoolean("android.support.text.emoji.emojiCompat_replaceAll", true));

        assertTrue(connection.deleteSurroundingText(1, 0));
        assertEquals("ab", text(editText));
        // From cursor 1, deleting one code point forward removes the whole five-unit CODER.
        editText.setText("a" + CODER + "b");
        editText.setSelection(1);
        assertTrue(connection.deleteSurroundingTextInCodePoints(0, 1));
        assertEquals("ab", text(editText));
        // Beside plain text the wrapped connection deletes.
        assertTrue(connection.deleteSurroundingText(1, 0));
        assertEquals("b", text(editText));
    }

    @Test
    public void keyListenerDeletesEmojiWholeAndPassesTheRest() {
        // Cursor 4 sits right after the first THUMB: Delete removes it whole, then Forward delete
        // at 1 removes the second.
        EditText editText = marked(THUMB + "a" + THUMB, 4);
        EmojiKeyListener listener = new EmojiKeyListener(TextKeyListener.getInstance());
        assertTrue(press(listener, editText, KeyEvent.KEYCODE_DEL));
        assertEquals("a" + THUMB, text(editText));
        editText.setSelection(1);
        assertTrue(press(listener, editText, KeyEvent.KEYCODE_FORWARD_DEL));
        assertEquals("a", text(editText));
        // Plain text and other keys go to the delegate.
        assertTrue(press(listener, editText, KeyEvent.KEYCODE_DEL));
        assertTrue(press(listener, editText, KeyEvent.KEYCODE_B));
        assertEquals("b", text(editText));
    }

    private static String text(EditText editText) {
        return editText.getText().toString();
    }

    private static boolean press(EmojiKeyListener listener, EditText editText, int keyCode) {
        // Only a key-down is sent; the listener returns whether it took the key.
        return listener.onKeyDown(editText, editText.getText(), keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}
