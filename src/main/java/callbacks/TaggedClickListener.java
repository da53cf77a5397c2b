/*
 * Click listener that reloads the WebView of the MainActivity held in value, looking it up through
 * the binding at click time.
 */
package callbacks;

import android.view.View;

import com.company.dravibex.MainActivity;

/** Merged click listeners; kind 4: the error screen's Retry reloads the WebView. */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object value;

    /**
     * value must be a MainActivity, or the cast in onClick throws.
     */
    public TaggedClickListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.value).binding.webView.reload();
    }
}
