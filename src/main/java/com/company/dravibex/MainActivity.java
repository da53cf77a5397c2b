/*
 * Hosts one full-screen WebView that shows a fixed home site, and routes other links out of it.
 * onCreate binds the layout, configures the WebView, and installs the client, chrome client,
 * refresh, back and retry handlers. It then passes the launching intent to loadIntentUrl, and
 * onNewIntent repeats that last step for later intents. loadIntentUrl loads only links that
 * isAppUrl accepts; otherwise it falls back to the home page once. handleUrlOverride takes a
 * navigated URL and decides whether to leave it alone or send it to another app through an Intent.
 * The binding field is set in onCreate and must exist before either URL method runs.
 */
package com.company.dravibex;

import activity.ActivityResultContractFactory;
import activity.BackPressedHandler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appcompat.ActionBarImpl;
import appcompat.AppCompatActivityBase;
import appcompat.AppCompatDelegateInitializer;
import appcompat.SavedStateHandler;

import app.bridge.TaggedWrapper;

import callbacks.ResultCallbackFactory;
import callbacks.TaggedClickListener;

import kotlin.collections.CollectionsKt;

import databinding.ActivityMainBinding;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import splash.SdkAwareSplashHandler;

import tasks.TaggedRunnable;

import text.StringSearchUtils;

import viewbinding.ViewBinder;

import views.ErrorLayoutBinding;

import app.dravibex.MainWebChromeClient;
import app.dravibex.MainWebViewClient;
import app.dravibex.PermissionAndChooserCallback;

public final class MainActivity extends AppCompatActivityBase {
    public static final int REQUEST_CODE = 0;
    /**
     * Set once in onCreate after every required view is found; the URL methods throw an
     * uninitialized-property error if they are called before that.
     */
    public ActivityMainBinding binding;
    public ValueCallback fileChooserCallback;
    public GeolocationPermissions.Callback geolocationCallback;
    public String lastOrigin;
    public final ActivityResultLauncher fileChooserLauncher;
    public final ActivityResultLauncher locationPermissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    /**
     * The launchers are created at construction and stored in final fields, so each is registered
     * once for the activity's lifetime. The saved-state provider and the context listener are also
     * attached here, before onCreate runs.
     */
    public MainActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new SavedStateHandler(this));
        addOnContextAvailableListener(new AppCompatDelegateInitializer(this));
        fileChooserLauncher = registerLauncher(new ActivityResultContractFactory(2), new PermissionAndChooserCallback(this, 0));
        locationPermissionLauncher = registerLauncher(new ActivityResultContractFactory(1), new PermissionAndChooserCallback(this, 1));
        settingsLauncher = registerLauncher(new ActivityResultContractFactory(3), new ResultCallbackFactory(17));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SdkAwareSplashHandler(this) : new TaggedWrapper(7, this)).applySplashTheme();
        super.onCreate(bundle);
        // Hide the action bar
        ActionBarImpl actionBar = actionBar();
        // Reconfigures the bar only when it exists and is not already hidden by the app, so a
        // repeat call leaves it untouched.
        if (actionBar != null && !actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.configure(false);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId and missingErrorId always hold the ID of the view being looked up next, so
        // whichever lookup returns null, the exception names that exact view.
        int missingId = R.id.layoutError;
        View errorView = ViewBinder.findChildViewById(view, R.id.layoutError);
        // A missing error layout, progress bar, refresh layout or WebView ends at the outer throw
        // with missingId. A missing child of the error layout throws inside, with missingErrorId.
        // Example: if only the WebView is absent, missingId is R.id.webView when break bindViews
        // runs.
        bindViews:
        {
            if (errorView != null) {
                int missingErrorId = R.id.btnRetry;
                Button button = (Button) ViewBinder.findChildViewById(errorView, R.id.btnRetry);
                if (button != null) {
                    missingErrorId = R.id.ivError;
                    if (ViewBinder.findChildViewById(errorView, R.id.ivError) != null) {
                        missingErrorId = R.id.tvErrorDesc;
                        if (ViewBinder.findChildViewById(errorView, R.id.tvErrorDesc) != null) {
                            missingErrorId = R.id.tvErrorTitle;
                            if (ViewBinder.findChildViewById(errorView, R.id.tvErrorTitle) != null) {
                                ErrorLayoutBinding errorLayoutBinding = new ErrorLayoutBinding((ConstraintLayout) errorView, button, 18, false);
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                missingId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar);
                                if (progressBar != null) {
                                    missingId = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.swipeRefreshLayout);
                                    if (swipeRefreshLayout != null) {
                                        missingId = R.id.webView;
                                        WebView webView = (WebView) ViewBinder.findChildViewById(view, R.id.webView);
                                        if (webView != null) {
                                            // Reached only when all required views exist; the
                                            // content view is set from the bound root rather than
                                            // inflated again.
                                            this.binding = new ActivityMainBinding(rootLayout, errorLayoutBinding, progressBar, swipeRefreshLayout, webView);
                                            setContentView(rootLayout);
                                            WebSettings settings = webView.getSettings();
                                            settings.setJavaScriptEnabled(true);
                                            settings.setDomStorageEnabled(true);
                                            settings.setLoadWithOverviewMode(true);
                                            settings.setUseWideViewPort(true);
                                            settings.setBuiltInZoomControls(true);
                                            settings.setDisplayZoomControls(false);
                                            // Under this mode, pages served over HTTPS may not
                                            // load HTTP subresources.
                                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                                            settings.setAllowFileAccess(true);
                                            settings.setAllowContentAccess(true);
                                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                            // With multiple windows off, links that ask for a new
                                            // window load into this same WebView instead.
                                            settings.setSupportMultipleWindows(false);
                                            String userAgentString = settings.getUserAgentString();
                                            // Throws if the platform returned no default user
                                            // agent, before the regex touches it.
                                            Intrinsics.checkNotNull(userAgentString);
                                            // Drop the WebView markers from the default user agent
                                            Pattern webViewMarkers = Pattern.compile("; wv|Version/\\d+\\.\\d+\\s?");
                                            // Every match is removed, so both the wv token and a
                                            // Version/x.y token (with one trailing space)
                                            // disappear.
                                            String userAgent = webViewMarkers.matcher(userAgentString).replaceAll("");
                                            // Trim leading and trailing whitespace
                                            int end = userAgent.length() - 1;
                                            int start = 0;
                                            boolean startFound = false;
                                            while (start <= end) {
                                                char c = userAgent.charAt(!startFound ? start : end);
                                                boolean isBlank = Character.isWhitespace(c) || Character.isSpaceChar(c);
                                                if (!startFound) {
                                                    if (!isBlank) {
                                                        startFound = true;
                                                        continue;
                                                    }
                                                    start++;
                                                    continue;
                                                }
                                                if (!isBlank) {
                                                    break;
                                                }
                                                end--;
                                            }
                                            // The trimmed agent gets a fixed app tag appended
                                            // after one space.
                                            settings.setUserAgentString(userAgent.subSequence(start, end + 1).toString() + " StorefrontApp/2.0");
                                            settings.setGeolocationEnabled(true);
                                            // Third-party cookies are allowed for this WebView
                                            // only, since the setting takes the WebView as its
                                            // target.
                                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                                            // The clients are installed before any URL is loaded,
                                            // so the first navigation already goes through them.
                                            webView.setWebViewClient(new MainWebViewClient(this));
                                            webView.setWebChromeClient(new MainWebChromeClient(this));
                                            swipeRefreshLayout.setOnRefreshListener(new PermissionAndChooserCallback(this, 2));
                                            getBackDispatcher().addCallback(this, new BackPressedHandler(this));
                                            // Loads the launching intent's URL last, once the
                                            // binding, clients and handlers are in place;
                                            // loadIntentUrl reads this.binding, which was set
                                            // above.
                                            loadIntentUrl(getIntent());
                                            rootLayout.postDelayed(new TaggedRunnable(18, this), 3000L);
                                            button.setOnClickListener(new TaggedClickListener(4, this));
                                            // Returning here skips the throws below, which are
                                            // reached only when a view lookup failed.
                                            return;
                                        }
                                    }
                                }
                                break bindViews;
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/name form for the
                // message.
                String resourceName = errorView.getResources().getResourceName(missingErrorId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launch
        // one.
        setIntent(intent);
        loadIntentUrl(intent);
    }

    /**
     * Prefers the "url" extra, then the intent's data URI; a null intent, or one with neither,
     * gives null. Only URLs that pass isAppUrl are loaded. Otherwise the home page loads, but only
     * while the WebView has no current URL, so an unusable intent never replaces a page already
     * showing.
     */
    public final void loadIntentUrl(Intent intent) {
        String url;
        if (intent == null || (url = intent.getStringExtra("url")) == null) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    url = data.toString();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }
        }
        // Example: an http link to a subdomain of the home host loads, while a link to any other
        // host falls through to the fallback below.
        if (url != null && url.length() != 0 && isAppUrl(url)) {
            ActivityMainBinding activityMainBinding = this.binding;
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding.webView.loadUrl(url);
            return;
        }
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fall back to the home page when nothing has been loaded yet
        if (activityMainBinding.webView.getUrl() == null) {
            activityMainBinding.webView.loadUrl("https://www.storefront.example");
        }
    }

    /**
     * Accepts only http or https links, in any letter case, whose host is the home domain or ends
     * with a dot followed by it. Example: a subdomain passes, but a host that merely ends with the
     * same letters without the dot fails. A URI without a scheme or host returns false at once.
     */
    private static boolean isAppUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("https") && !scheme.equals("http")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("storefront.example") || host.endsWith(".storefront.example");
    }

    public final boolean handleUrlOverride(WebView webView, String url) {
        // lowerCase is used for the payment checks, while the prefix tests below look at url as
        // written, so those tests are case-sensitive.
        String lowerCase = url.toLowerCase(Locale.ROOT);
        if (!url.startsWith("http")) {
            if (!url.startsWith("intent://")) {
                if (!url.startsWith("about:")) {
                    if (!url.startsWith("data:")) {
                        if (!url.startsWith("blob:")) {
                            if (!url.startsWith("javascript:")) {
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    // Any URI that mentions upi or intent gets the BROWSABLE
                                    // category before launch.
                                    if (StringSearchUtils.contains(lowerCase, "upi") || StringSearchUtils.contains(lowerCase, "intent")) {
                                        intent.addCategory("android.intent.category.BROWSABLE");
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (StringSearchUtils.contains(lowerCase, "upi://")) {
                                        startActivity(Intent.createChooser(intent, "Complete Payment Using"));
                                    } else {
                                        if (!lowerCase.startsWith("upi:")) {
                                            startActivity(intent);
                                            return true;
                                        }
                                        startActivity(Intent.createChooser(intent, "Complete Payment Using"));
                                    }
                                    return true;
                                } catch (Exception e) {
                                    if (StringSearchUtils.contains(lowerCase, "upi://") || lowerCase.startsWith("upi:")) {
                                        Toast.makeText(this, "No payment apps found", Toast.LENGTH_SHORT).show();
                                    }
                                    return true;
                                }
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector means the parsed URI cannot name a target
                // class. Only activities matching the intent's action, category and data can
                // receive it, and BROWSABLE narrows those further.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MATCH_DEFAULT_ONLY keeps only activities that declare the DEFAULT category, the
                // same set startActivity picks from.
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    String scheme = intent.getScheme();
                    if (scheme != null && StringSearchUtils.contains(scheme, "upi")) {
                        startActivity(Intent.createChooser(intent, "Complete Payment Using"));
                        return true;
                    }
                    startActivity(intent);
                    return true;
                }
                // When no activity matches, a non-empty browser_fallback_url is first passed back
                // through this method. If that returns false, the WebView is non-null and the
                // fallback starts with http, it is loaded here; otherwise it counts as handled.
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (fallbackUrl != null && fallbackUrl.length() != 0) {
                    if (handleUrlOverride(webView, fallbackUrl) || webView == null || !fallbackUrl.startsWith("http")) {
                        return true;
                    }
                    webView.loadUrl(fallbackUrl);
                    return true;
                }
                // Without a fallback, a named package sends the user to the store listing for it;
                // with neither, the intent URI is dropped.
                String packageName = intent.getPackage();
                if (packageName != null && packageName.length() != 0) {
                    // Send the user to the store page of the missing app
                    StringBuilder sb = new StringBuilder("market://details?id=");
                    sb.append(packageName);
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                    return true;
                }
                return true;
            } catch (Exception e) {
                return true;
            }
        } else if (StringSearchUtils.contains(url, "storefront.example")) {
            return false;
        } else {
            // Payment pages stay inside the WebView; other external links open outside
            List<String> paymentKeywords = CollectionsKt.listOf(new String[]{"phonepe", "paytm", "razorpay", "cashfree", "instamojo", "google.com/pay", "mercury", "transact", "pgv3", "payu", "billdesk", "juspay", "airtel.in", "bank", "pinelabs", "sbi", "icici", "hdfc", "axis", "kotak", "rbl", "indusind", "yesbank", "idfc", "federalbank", "indianoil", "payzapp", "amazon", "freecharge", "mobikwik"});
            for (String keyword : paymentKeywords) {
                if (StringSearchUtils.contains(lowerCase, keyword)) {
                    return false;
                }
            }
            try {
                Intent externalIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                externalIntent.addCategory("android.intent.category.BROWSABLE");
                externalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The same intent is started whether or not the resolved activity is the system
                // resolver or a package whose name mentions browser or chrome.
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(externalIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null && !Intrinsics.areEqual(resolveInfo.activityInfo.packageName, "android")) {
                    String resolvedPackage = resolveInfo.activityInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(resolvedPackage, "packageName");
                    if (!StringSearchUtils.contains(resolvedPackage, "browser")) {
                        if (!StringSearchUtils.contains(resolvedPackage, "chrome")) {
                            startActivity(externalIntent);
                            return true;
                        }
                    }
                }
                startActivity(externalIntent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
