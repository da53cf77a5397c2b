/*
 * Gives callers the main screen's views as final fields: the WebView showing the site, the
 * progress bar and swipe-to-refresh container around it, and the nested error-layout binding with
 * its Retry button. All fields are set once in the constructor.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ErrorLayoutBinding;

/** The views of activity_main. */
public final class ActivityMainBinding {
    public final ConstraintLayout rootLayout;
    public final ErrorLayoutBinding errorLayout;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webView;

    /**
     * Only stores the references and checks none, so a null view reaches callers as null.
     */
    public ActivityMainBinding(ConstraintLayout rootLayout, ErrorLayoutBinding errorLayout, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
        this.rootLayout = rootLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }
}
