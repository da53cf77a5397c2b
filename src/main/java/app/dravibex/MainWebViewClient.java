package app.dravibex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.dravibex.MainActivity;

import databinding.ActivityMainBinding;

import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import views.ErrorLayoutBinding;

import text.StringSearchUtils;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Hides the progress bar and stops the pull to refresh spinner; throws if binding was never
     * set.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            ((ProgressBar) activityMainBinding.progressBar).setVisibility(8);
            ActivityMainBinding activityMainBinding2 = this.activity.binding;
            if (activityMainBinding2 != null) {
                ((SwipeRefreshLayout) activityMainBinding2.swipeRefreshLayout).setRefreshing(false);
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
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            ((ProgressBar) activityMainBinding.progressBar).setVisibility(0);
            ActivityMainBinding activityMainBinding2 = this.activity.binding;
            if (activityMainBinding2 != null) {
                ((ConstraintLayout) ((ErrorLayoutBinding) activityMainBinding2.errorLayout).root).setVisibility(8);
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
        Uri url;
        String obj;
        String str;
        if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null && (obj = url.toString()) != null) {
            str = obj.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
        } else {
            str = "";
        }
        // With no error object the code stays 0, which is not in the skip list.
        int i = 0;
        if (webResourceError != null) {
            i = webResourceError.getErrorCode();
        }
        boolean z = true;
        // Only main frame errors with an http(s) or empty URL count; codes -1, -3 and -10
        // (unknown, unsupported auth scheme, unsupported scheme) never show the error screen.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame() && (str.length() <= 0 || str.startsWith("http"))
                && !CollectionsKt.listOf(new Integer[]{-1, -3, -10}).contains(Integer.valueOf(i))) {
            // no error screen for payment and bank pages
            Iterator it = ((Iterable) CollectionsKt.listOf(new String[]{"phonepe", "paytm", "razorpay", "cashfree", "instamojo", "mercury", "pgv3", "payu", "billdesk", "juspay", "bank", "pinelabs", "sbi", "icici", "hdfc", "axis", "kotak"})).iterator();
            // z stays true on the first token StringSearchUtils.contains accepts and becomes false only once the list
            // runs out.
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                } else if (StringSearchUtils.contains(str, (String) it.next())) {
                    break;
                }
            }
            if (!z) {
                ActivityMainBinding activityMainBinding = this.activity.binding;
                if (activityMainBinding != null) {
                    ((ConstraintLayout) ((ErrorLayoutBinding) activityMainBinding.errorLayout).root).setVisibility(0);
                    Log.e("AppWebView", "MainFrame Error (" + i + "): " + str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        String uri;
        // A missing request or URL returns false so the WebView loads it itself; otherwise the
        // activity decides.
        return (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || (uri = url.toString()) == null) ? false : this.activity.handleUrlOverride(webView, uri);
    }
}
