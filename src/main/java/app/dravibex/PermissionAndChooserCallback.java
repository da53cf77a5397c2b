package app.dravibex;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.dravibex.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import result.ActivityResult;
import result.ActivityResultCallback;

/**
 * One class serves two launchers; kind picks which result type obj holds.
 */
public final class PermissionAndChooserCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {

    // 0 handles the file chooser result, any other value the location permission grants
    public final int kind;

    public final MainActivity activity;

    public PermissionAndChooserCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri[] uriArr;
        boolean z2;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any other result code reports null, which the WebView treats as a cancelled
                // chooser.
                if (activityResult.resultCode == -1) {
                    Intent data = activityResult.data;
                    if (data != null) {
                        ClipData clipData = data.getClipData();
                        String dataString = data.getDataString();
                        // Multiple selection in ClipData wins over the single data string.
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            uriArr = new Uri[itemCount];
                            for (int i2 = 0; i2 < itemCount; i2++) {
                                uriArr[i2] = clipData.getItemAt(i2).getUri();
                            }
                        } else {
                            uriArr = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
                        }
                    } else {
                        uriArr = null;
                    }
                } else {
                    uriArr = null;
                }
                ValueCallback<Uri[]> valueCallback = this.activity.fileChooserCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uriArr);
                }
                // Cleared after every result so a later chooser never receives a stale callback.
                this.activity.fileChooserCallback = null;
                return;
            default:
                Map map = (Map) obj;
                int i3 = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(map, "grants");
                // Either location permission is enough; a missing key reads as null and counts as
                // refused.
                if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) || Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                GeolocationPermissions.Callback callback = this.activity.geolocationCallback;
                if (callback != null) {
                    // false for retain, so the grant lasts only for this request.
                    callback.invoke(this.activity.lastOrigin, z2, false);
                }
                this.activity.geolocationCallback = null;
                // Both cleared together so origin and callback never outlive one request.
                this.activity.lastOrigin = null;
                return;
        }
    }

    // kind 2: the pull-to-refresh listener reloads the page
    @Override
    public final void onRefresh() {
        ((WebView) this.activity.binding.webView).reload();
    }
}
