/*
 * Keeps the page chrome in step with WebView navigation. A page start shows the progress bar and
 * hides the error layout, and a page finish hides the bar and stops the refresh spinner. A load
 * error shows the error layout only when all of these hold: the request is for the main frame, the
 * URL is http(s) or empty, the code is not one of three ignored ones, and no payment or bank token
 * is found in the URL. Link navigation is handed to MainActivity.handleUrlOverride, whose answer
 * decides whether WebView loads the URL itself. Every binding read here throws the Kotlin
 * uninitialized-property exception while the activity's binding is still null.
 */
package app.dravibex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.company.dravibex.MainActivity;

import databinding.ActivityMainBinding;

import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import text.StringSearchUtils;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.progressBar.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding2 = this.activity.binding;
            if (activityMainBinding2 != null) {
                // Stops the refresh spinner whether or not a pull started this load.
                activityMainBinding2.swipeRefreshLayout.setRefreshing(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.progressBar.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding2 = this.activity.binding;
            if (activityMainBinding2 != null) {
                // Hides an error screen left over from an earlier failed load, so a new load does
                // not show a stale error.
                activityMainBinding2.errorLayout.root.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Uri uri;
        String uriString;
        String url;
        if (webResourceRequest != null && (uri = webResourceRequest.getUrl()) != null && (uriString = uri.toString()) != null) {
            url = uriString.toLowerCase(Locale.ROOT);
        } else {
            // A missing request or URL becomes the empty string, which still passes the URL test
            // below.
            url = "";
        }
        // Stays 0 when no error object is given, and that 0 is then compared against the ignored
        // codes like any other value.
        int errorCode = 0;
        if (webResourceError != null) {
            errorCode = webResourceError.getErrorCode();
        }
        boolean isPaymentPage = true;
        // Only main frame errors with an http(s) or empty URL count; unknown errors, an unsupported
        // auth scheme and an unsupported scheme never show the error screen.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame() && (url.length() <= 0 || url.startsWith("http"))
                && !CollectionsKt.listOf(new Integer[]{ERROR_UNKNOWN, ERROR_UNSUPPORTED_AUTH_SCHEME, ERROR_UNSUPPORTED_SCHEME}).contains(Integer.valueOf(errorCode))) {
            // no error screen for payment and bank pages
            Iterator<String> it = CollectionsKt.listOf(new String[]{"phonepe", "paytm", "razorpay", "cashfree", "instamojo", "mercury", "pgv3", "payu", "billdesk", "juspay", "bank", "pinelabs", "sbi", "icici", "hdfc", "axis", "kotak"}).iterator();
            // isPaymentPage stays true on the first token StringSearchUtils.contains accepts and
            // becomes false only once the list runs out.
            while (true) {
                if (!it.hasNext()) {
                    isPaymentPage = false;
                    break;
                } else if (StringSearchUtils.contains(url, it.next())) {
                    break;
                }
            }
            // When a token was found, both the error layout and the log line are skipped.
            if (!isPaymentPage) {
                ActivityMainBinding activityMainBinding = this.activity.binding;
                if (activityMainBinding != null) {
                    activityMainBinding.errorLayout.root.setVisibility(View.VISIBLE);
                    // Logged under the AppWebView tag with the numeric code and the lower-cased
                    // URL.
                    Log.e("AppWebView", "MainFrame Error (" + errorCode + "): " + url);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        String url;
        // A null request or URL returns false, letting WebView load it; otherwise the result of
        // handleUrlOverride is returned as is, and true makes WebView skip the load.
        return (webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null || (url = uri.toString()) == null) ? false : this.activity.handleUrlOverride(webView, url);
    }
}
