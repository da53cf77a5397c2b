package app.dravibex;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.company.dravibex.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        // false tells the WebView no new window was created.
        return false;
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        // The pending prompt is dropped, so a later permission result invokes nothing.
        this.activity.geolocationCallback = null;
        this.activity.lastOrigin = null;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        boolean z;
        boolean z2;
        MainActivity mainActivity = this.activity;
        if (mainActivity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            z = true;
        } else {
            z = false;
        }
        if (mainActivity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Either permission already held answers at once with allow and no retain; a null callback
        // gets no answer.
        if (z || z2) {
            if (callback != null) {
                callback.invoke(str, true, false);
                return;
            }
            return;
        }
        // answered later from the permission result
        this.activity.geolocationCallback = callback;
        this.activity.lastOrigin = str;
        // Both are requested; PermissionAndChooserCallback accepts a grant of either.
        String[] strArr = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        this.activity.locationPermissionLauncher.launch(strArr);
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            ((ProgressBar) activityMainBinding.progressBar).setProgress(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before the intent is built so the launcher result can answer it.
        this.activity.fileChooserCallback = valueCallback;
        if (fileChooserParams != null) {
            try {
                Intent intent = fileChooserParams.createIntent();
                if (intent != null) {
                    this.activity.fileChooserLauncher.launch(intent);
                    return true;
                }
            } catch (Exception e) {
                // Cleared on failure so no stale callback is kept; returning false then reports
                // the chooser as not shown.
                this.activity.fileChooserCallback = null;
            }
        }
        return false;
    }
}
