/*
 * Robolectric tests of MainActivity's jobs, driven through the WebView's clients and the
 * Robolectric shadows: deep links, link routing, intent links, progress and error screen, pull to
 * refresh, back, geolocation, file chooser and update check. start launches a fresh activity and
 * refreshes the cached fields, so each helper acts on the activity started last.
 */
package com.company.dravibex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    private static final String HOME = "https://www.storefront.example";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private ShadowWebView web;
    private WebViewClient client;
    private WebChromeClient chrome;
    private View errorScreen;
    private ShadowActivity shadow;

    /**
     * Launches and sets up MainActivity with the intent, caches its views, clients and shadows,
     * and returns the URL the WebView last loaded.
     */
    private String start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.binding.webView;
        web = shadowOf(webView);
        client = web.getWebViewClient();
        chrome = web.getWebChromeClient();
        errorScreen = activity.binding.errorLayout.root;
        shadow = shadowOf(activity);
        return web.getLastLoadedUrl();
    }

    /**
     * A deep link carried as a url extra, with no action or data.
     */
    private static Intent link(String url) {
        return new Intent().putExtra("url", url);
    }

    /**
     * True means the app handled the URL itself; false leaves the load to the WebView.
     */
    private boolean route(String url) {
        return client.shouldOverrideUrlLoading(webView, request(url, true));
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * The error screen is hidden first, so VISIBLE can only come from this one error.
     */
    private boolean errorShows(String url, boolean mainFrame, int code) {
        errorScreen.setVisibility(View.GONE);
        client.onReceivedError(webView, request(url, mainFrame), new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "error"; }
        });
        return errorScreen.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs main-looper work due within the given seconds, such as delayed checks.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void deepLinksLoadStorefrontPagesElseHome() {
        String cart = "https://shop.storefront.example/cart";
        assertEquals(cart, start(link(cart)));
        assertEquals("http://storefront.example/p", start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://storefront.example/p"))));
        for (String other : new String[] {"https://elsewhere.example/", "ftp://storefront.example/", ""}) {
            assertEquals(HOME, start(link(other)));
        }
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // A new intent with an own-domain link loads it in the running activity; a foreign one is
        // ignored and the cart stays loaded.
        controller.newIntent(link(cart));
        assertEquals(cart, web.getLastLoadedUrl());
        controller.newIntent(link("https://elsewhere.example/"));
        assertEquals(cart, web.getLastLoadedUrl());
    }

    @Test
    public void linksStayInTheWebViewOrOpenOutside() {
        start(null);
        for (String url : new String[] {HOME + "/x", "https://api.razorpay.com/pay", "about:blank", "data:text/html,x", "blob:x", "javascript:void(0)"}) {
            assertFalse(url, route(url));
        }
        assertNull(shadow.getNextStartedActivity());
        assertTrue(route("https://other.example/a"));
        assertEquals(Uri.parse("https://other.example/a"), shadow.getNextStartedActivity().getData());
        assertTrue(route("tel:123"));
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        assertTrue(route("upi://pay?pa=shop"));
        assertEquals("Complete Payment Using", shadow.getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
        assertFalse(chrome.onCreateWindow(webView, false, true, null));
        // From here on, startActivity fails for intents that no installed app resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(route("upi://pay?pa=shop"));
        assertEquals("No payment apps found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void intentLinksOpenTheirAppElseFallbackElseStorePage() throws Exception {
        start(null);
        String app = "intent://scan#Intent;scheme=zxing;package=com.scan;end";
        // Flag 1 is Intent.URI_INTENT_SCHEME; the resolver is registered for the parsed intent
        // with the BROWSABLE category added.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(Intent.parseUri(app, 1).addCategory(Intent.CATEGORY_BROWSABLE), new ResolveInfo());
        assertTrue(route(app));
        assertEquals(Uri.parse("zxing://scan"), shadow.getNextStartedActivity().getData());
        assertTrue(route("intent://x#Intent;scheme=nope;S.browser_fallback_url=" + Uri.encode(HOME + "/fb") + ";end"));
        assertEquals(HOME + "/fb", web.getLastLoadedUrl());
        assertTrue(route("intent://x#Intent;scheme=nope;S.browser_fallback_url=" + Uri.encode("javascript:alert(1)") + ";end"));
        assertEquals(HOME + "/fb", web.getLastLoadedUrl());
        assertTrue(route("intent://scan#Intent;scheme=zxing;package=com.scan;component=com.company.dravibex/.MainActivity;end"));
        assertNull(shadow.getNextStartedActivity().getComponent());
        assertTrue(route("intent://x#Intent;scheme=nope;package=com.missing;end"));
        assertEquals(Uri.parse("market://details?id=com.missing"), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void pageProgressErrorScreenAndRetry() {
        start(null);
        var views = activity.binding;
        errorScreen.setVisibility(View.VISIBLE);
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.VISIBLE, views.progressBar.getVisibility());
        assertEquals(View.GONE, errorScreen.getVisibility());
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, views.progressBar.getProgress());
        views.swipeRefreshLayout.setRefreshing(true);
        client.onPageFinished(webView, HOME);
        assertEquals(View.GONE, views.progressBar.getVisibility());
        assertFalse(views.swipeRefreshLayout.refreshing);
        assertTrue(errorShows(HOME, true, -2));
        for (int code : new int[] {-1, -3, -10}) {
            assertFalse(errorShows(HOME, true, code));
        }
        assertFalse(errorShows("https://secure.payu.in/x", true, -2));
        assertFalse(errorShows(HOME, false, -2));
        assertFalse(errorShows("file:///x", true, -2));
        // Retry reloads the WebView exactly once.
        activity.binding.errorLayout.btnRetry.performClick();
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void pullingDownAtTheTopReloads() {
        start(null);
        float y = 10;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            activity.binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
            y = 400;
        }
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void backGoesBackElseAsksToExit() {
        start(null);
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            // Runs posted work so the dismissal is done before it is checked.
            idle(0);
            assertFalse(dialog.isShowing());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void geolocationPromptFollowsThePermissions() {
        start(null);
        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + allow + retain);
        String[] both = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        for (int[] grants : new int[][] {{-1, 0}, {-1, -1}, {0, 0}}) {
            chrome.onGeolocationPermissionsShowPrompt(HOME, callback);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (grants[0] == 0) {
                chrome.onGeolocationPermissionsHidePrompt();
            }
            Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, both)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants);
            // Delivers the result through the activity's result path under the requestPermissions
            // key.
            shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, data);
        }
        assertArrayEquals(both, shadow.getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(both[1]);
        chrome.onGeolocationPermissionsShowPrompt(HOME, callback);
        assertEquals(List.of(HOME + "truefalse", HOME + "falsefalse", HOME + "truefalse"), answers);
    }

    @Test
    public void fileChooserResultAnswersThePage() {
        start(null);
        List<Object> answers = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        Uri one = Uri.parse("content://f/1");
        Uri two = Uri.parse("content://f/2");
        Intent several = new Intent();
        several.setClipData(ClipData.newRawUri("", one));
        several.getClipData().addItem(new ClipData.Item(two));
        for (Intent result : new Intent[] {several, new Intent().setData(two), null}) {
            assertTrue(chrome.onShowFileChooser(webView, uris -> answers.add(uris == null ? null : List.of(uris)), params));
            assertEquals(pick, shadow.getNextStartedActivityForResult().intent);
            // -1 is RESULT_OK and 0 is RESULT_CANCELED.
            shadow.receiveResult(pick, result == null ? 0 : -1, result);
            assertNull(activity.fileChooserCallback);
        }
        assertEquals(java.util.Arrays.asList(List.of(one, two), List.of(two), null), answers);
    }

    @Test
    public void updateCheckLaunchesTheFlowOnlyWhenAnUpdateIsAvailable() {
        start(null);
        // Three seconds is enough for the delayed update check to have run.
        idle(3);
        assertNull(shadow.getLastIntentSenderRequest());
        appupdate.AppUpdateManager.availability = 2;
        try {
            start(null);
            idle(3);
        } finally {
            appupdate.AppUpdateManager.availability = 1;
        }
        ShadowActivity.IntentSenderRequest request = shadow.getLastIntentSenderRequest();
        Intent store = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        assertEquals(Uri.parse("market://details?id=com.company.dravibex"), store.getData());
        shadow.callOnActivityResult(request.requestCode, -1, null);
        assertTrue(ShadowLog.getLogsForTag("AppUpdate").isEmpty());
        shadow.callOnActivityResult(request.requestCode, 0, null);
        assertEquals(1, ShadowLog.getLogsForTag("AppUpdate").size());
    }
}
