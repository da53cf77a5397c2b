/*
 * Connects WebView chrome events to shared fields and launchers on MainActivity. A geolocation
 * prompt is answered at once when either location permission is held; otherwise its callback and
 * origin are parked on the activity and a permission request is launched, to be answered by the
 * permission result handler. A file chooser request parks the WebView callback the same way before
 * launching the chooser intent. Progress updates drive the binding's progress bar, and new windows
 * are refused.
 */
package app.dravibex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.company.dravibex.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false reports that no window was created, so requests to open a popup window
        // are dropped.
        return false;
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        // Dropping the parked callback and origin means a later permission result invokes nothing,
        // because the result handler only calls a non-null callback.
        this.activity.geolocationCallback = null;
        this.activity.lastOrigin = null;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        boolean fineGranted;
        boolean coarseGranted;
        if (this.activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fineGranted = true;
        } else {
            fineGranted = false;
        }
        if (this.activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            coarseGranted = true;
        } else {
            coarseGranted = false;
        }
        if (fineGranted || coarseGranted) {
            if (callback != null) {
                // Grants the origin for this request only: the third argument false means WebView
                // does not remember the decision.
                callback.invoke(origin, true, false);
                return;
            }
            return;
        }
        // answered later from the permission result
        this.activity.geolocationCallback = callback;
        this.activity.lastOrigin = origin;
        // Both permissions are requested together, and a grant of either one later counts as
        // allowed.
        this.activity.locationPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.progressBar.setProgress(newProgress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Parked before launching so the chooser result can reach it; the catch below clears it
        // again.
        this.activity.fileChooserCallback = valueCallback;
        if (fileChooserParams != null) {
            try {
                Intent intent = fileChooserParams.createIntent();
                if (intent != null) {
                    this.activity.fileChooserLauncher.launch(intent);
                    return true;
                }
            } catch (Exception e) {
                this.activity.fileChooserCallback = null;
            }
        }
        return false;
    }
}
