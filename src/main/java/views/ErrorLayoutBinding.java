/*
 * Holds the error screen's root and Retry button; the tests show and hide the screen through
 * root's visibility and expect btnRetry to reload the WebView.
 */
package views;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout_error; the int and boolean are leftovers of a merged class and unused. */
public final class ErrorLayoutBinding {
    public final ConstraintLayout root;
    public final Button btnRetry;

    public ErrorLayoutBinding(ConstraintLayout root, Button btnRetry, int unusedKind, boolean unusedFlag) {
        this.root = root;
        this.btnRetry = btnRetry;
    }
}
