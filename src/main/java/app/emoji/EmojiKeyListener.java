/*
 * Key listener decorator that lets KeyDeleteHelper handle backspace and forward delete first and
 * passes every other call straight to the wrapped listener. When the helper handles a delete key,
 * meta state is adjusted as after a key press and the wrapped listener's onKeyDown is skipped.
 * Otherwise the wrapped listener sees the key as usual.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import emoji2.KeyDeleteHelper;
import emoji2.KeyListenerHelper;

public final class EmojiKeyListener implements KeyListener {

    public final KeyListener delegate;
    public final KeyListenerHelper helper;

    public EmojiKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
        // Built with 26, matching the helper in EmojiInputConnection.
        this.helper = new KeyListenerHelper(26);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean doIt = false;
        // Only forward delete passes true to KeyDeleteHelper.handleDelete.
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                doIt = KeyDeleteHelper.handleDelete(editable, event, true);
            }
        } else {
            doIt = KeyDeleteHelper.handleDelete(editable, event, false);
        }
        if (doIt) {
            // Releases one-shot meta states such as a tapped shift, since this key press was
            // consumed here.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuits: a handled delete returns true without calling the delegate.
        return doIt || this.delegate.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, editable, keyCode, event);
    }
}
