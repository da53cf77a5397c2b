package com.company.dravibex;

import activity.ActivityResultContractFactory;
import activity.BackPressedHandler;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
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

import java.util.Locale;
import java.util.regex.Pattern;

import result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import savedstate.SavedStateStore;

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
    public ActivityMainBinding binding;
    public ValueCallback fileChooserCallback;
    public GeolocationPermissions.Callback geolocationCallback;
    public String lastOrigin;
    public final ActivityResultLauncher fileChooserLauncher;
    public final ActivityResultLauncher locationPermissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    public MainActivity() {
        ((SavedStateStore) savedStateController.registry).registerProvider("androidx:appcompat", new SavedStateHandler(this));
        addOnContextAvailableListener(new AppCompatDelegateInitializer(this));
        fileChooserLauncher = registerLauncher(new ActivityResultContractFactory(2), new PermissionAndChooserCallback(this, 0));
        locationPermissionLauncher = registerLauncher(new ActivityResultContractFactory(1), new PermissionAndChooserCallback(this, 1));
        settingsLauncher = registerLauncher(new ActivityResultContractFactory(3), new ResultCallbackFactory(17));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        (Build.VERSION.SDK_INT >= 31 ? new SdkAwareSplashHandler(this) : new TaggedWrapper(7, this)).applySplashTheme();
        super.onCreate(bundle);
        // Hide the action bar
        ActionBarImpl actionBar = actionBar();
        if (actionBar != null && !actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.configure(false);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.layoutError;
        View errorView = ViewBinder.findChildViewById(view, R.id.layoutError);
        bindViews:
        {
            if (errorView != null) {
                int missingErrorId = R.id.btnRetry;
                Button button = (Button) ViewBinder.findChildViewById(errorView, R.id.btnRetry);
                if (button != null) {
                    missingErrorId = R.id.ivError;
                    if ((ImageView) ViewBinder.findChildViewById(errorView, R.id.ivError) != null) {
                        missingErrorId = R.id.tvErrorDesc;
                        if ((TextView) ViewBinder.findChildViewById(errorView, R.id.tvErrorDesc) != null) {
                            missingErrorId = R.id.tvErrorTitle;
                            if ((TextView) ViewBinder.findChildViewById(errorView, R.id.tvErrorTitle) != null) {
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
                                            this.binding = new ActivityMainBinding(rootLayout, errorLayoutBinding, progressBar, swipeRefreshLayout, webView);
                                            setContentView(rootLayout);
                                            ActivityMainBinding settingsBinding = this.binding;
                                            if (settingsBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            WebView webView2 = (WebView) settingsBinding.webView;
                                            WebSettings settings = webView2.getSettings();
                                            settings.setJavaScriptEnabled(true);
                                            settings.setDomStorageEnabled(true);
                                            settings.setLoadWithOverviewMode(true);
                                            settings.setUseWideViewPort(true);
                                            settings.setBuiltInZoomControls(true);
                                            settings.setDisplayZoomControls(false);
                                            settings.setMixedContentMode(1);
                                            settings.setAllowFileAccess(true);
                                            settings.setAllowContentAccess(true);
                                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                            settings.setSupportMultipleWindows(false);
                                            String userAgentString = settings.getUserAgentString();
                                            Intrinsics.checkNotNull(userAgentString);
                                            // Drop the WebView markers from the default user agent
                                            Pattern compile = Pattern.compile("; wv|Version/\\d+\\.\\d+\\s?");
                                            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                            String replaceAll = compile.matcher(userAgentString).replaceAll("");
                                            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                                            // Trim leading and trailing whitespace
                                            int end = replaceAll.length() - 1;
                                            int start = 0;
                                            boolean startFound = false;
                                            while (start <= end) {
                                                char c = replaceAll.charAt(!startFound ? start : end);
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
                                            settings.setUserAgentString(replaceAll.subSequence(start, end + 1).toString() + " StorefrontApp/2.0");
                                            settings.setGeolocationEnabled(true);
                                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView2, true);
                                            webView2.setWebViewClient(new MainWebViewClient(this));
                                            webView2.setWebChromeClient(new MainWebChromeClient(this));
                                            ActivityMainBinding refreshBinding = this.binding;
                                            if (refreshBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((SwipeRefreshLayout) refreshBinding.swipeRefreshLayout).setOnRefreshListener(new PermissionAndChooserCallback(this, 2));
                                            getBackDispatcher().addCallback(this, new BackPressedHandler(this));
                                            loadIntentUrl(getIntent());
                                            ActivityMainBinding rootBinding = this.binding;
                                            if (rootBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((ConstraintLayout) rootBinding.rootLayout).postDelayed(new TaggedRunnable(18, this), 3000L);
                                            ActivityMainBinding retryBinding = this.binding;
                                            if (retryBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((Button) ((ErrorLayoutBinding) retryBinding.errorLayout).btnRetry).setOnClickListener(new TaggedClickListener(4, this));
                                            return;
                                        }
                                    }
                                }
                                break bindViews;
                            }
                        }
                    }
                }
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
        setIntent(intent);
        loadIntentUrl(intent);
    }

    public final void loadIntentUrl(Intent intent) {
        String stringExtra;
        if (intent == null || (stringExtra = intent.getStringExtra("url")) == null) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    stringExtra = data.toString();
                } else {
                    stringExtra = null;
                }
            } else {
                stringExtra = null;
            }
        }
        if (stringExtra != null && stringExtra.length() != 0 && isAppUrl(stringExtra)) {
            ActivityMainBinding activityMainBinding = this.binding;
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((WebView) activityMainBinding.webView).loadUrl(stringExtra);
            return;
        }
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fall back to the home page when nothing has been loaded yet
        if (((WebView) activityMainBinding.webView).getUrl() == null) {
            ActivityMainBinding homeBinding = this.binding;
            if (homeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((WebView) homeBinding.webView).loadUrl("https://www.storefront.example");
        }
    }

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
        String lowerCase = url.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!url.startsWith("http")) {
            if (!url.startsWith("intent://")) {
                if (!url.startsWith("about:")) {
                    if (!url.startsWith("data:")) {
                        if (!url.startsWith("blob:")) {
                            if (!url.startsWith("javascript:")) {
                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    if (StringSearchUtils.contains(lowerCase, "upi") || StringSearchUtils.contains(lowerCase, "intent")) {
                                        intent.addCategory("android.intent.category.BROWSABLE");
                                    }
                                    intent.setFlags(268435456);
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
                                        Toast.makeText(this, "No payment apps found", 0).show();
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
                Intent parseUri = Intent.parseUri(url, 1);
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                parseUri.addCategory("android.intent.category.BROWSABLE");
                parseUri.setFlags(268435456);
                if (getPackageManager().resolveActivity(parseUri, 65536) != null) {
                    String scheme = parseUri.getScheme();
                    if (scheme != null && StringSearchUtils.contains(scheme, "upi")) {
                        startActivity(Intent.createChooser(parseUri, "Complete Payment Using"));
                        return true;
                    }
                    startActivity(parseUri);
                    return true;
                }
                String stringExtra = parseUri.getStringExtra("browser_fallback_url");
                if (stringExtra != null && stringExtra.length() != 0) {
                    if (handleUrlOverride(webView, stringExtra) || webView == null || !stringExtra.startsWith("http")) {
                        return true;
                    }
                    webView.loadUrl(stringExtra);
                    return true;
                }
                String packageName = parseUri.getPackage();
                if (packageName != null && packageName.length() != 0) {
                    // Send the user to the store page of the missing app
                    StringBuilder sb = new StringBuilder("market://details?id=");
                    sb.append(packageName);
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    marketIntent.setFlags(268435456);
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
            Iterable paymentKeywords = (Iterable) CollectionsKt.listOf(new String[]{"phonepe", "paytm", "razorpay", "cashfree", "instamojo", "google.com/pay", "mercury", "transact", "pgv3", "payu", "billdesk", "juspay", "airtel.in", "bank", "pinelabs", "sbi", "icici", "hdfc", "axis", "kotak", "rbl", "indusind", "yesbank", "idfc", "federalbank", "indianoil", "payzapp", "amazon", "freecharge", "mobikwik"});
            for (Object keyword : paymentKeywords) {
                if (StringSearchUtils.contains(lowerCase, (String) keyword)) {
                    return false;
                }
            }
            try {
                Intent externalIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                externalIntent.addCategory("android.intent.category.BROWSABLE");
                externalIntent.setFlags(268435456);
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(externalIntent, 65536);
                if (resolveInfo != null && !Intrinsics.areEqual(resolveInfo.activityInfo.packageName, "android")) {
                    String resolvedPackage = resolveInfo.activityInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(resolvedPackage, "packageName");
                    if (!StringSearchUtils.contains(resolvedPackage, "browser")) {
                        String handlerPackage = resolveInfo.activityInfo.packageName;
                        Intrinsics.checkNotNullExpressionValue(handlerPackage, "packageName");
                        if (!StringSearchUtils.contains(handlerPackage, "chrome")) {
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
