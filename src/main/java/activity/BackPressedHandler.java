/*
 * Reads the WebView from the activity's binding on every press, so the binding must exist before
 * the first back press. The exit dialog is built anew each time it is needed, with the activity as
 * its context.
 */
package activity;

import android.app.AlertDialog;
import android.webkit.WebView;

import app.dravibex.ExitOnClickListener;

import com.company.dravibex.MainActivity;

/** Back goes back in the WebView's history; with none, a dialog asks whether to exit. */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedHandler(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        WebView webView = this.activity.binding.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // The Cancel button gets a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this.activity)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Exit", new ExitOnClickListener(this.activity))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
