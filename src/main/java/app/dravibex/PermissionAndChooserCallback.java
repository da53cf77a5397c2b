/*
 * One class that fills three roles. The kind value chooses between receiving the file chooser
 * result and receiving the location permission grants, and onRefresh serves as the pull-to-refresh
 * listener. Each result path reads a callback that MainWebChromeClient parked on MainActivity and
 * hands it the answer if it is still set. It then clears the shared fields, so each parked request
 * is answered at most once. The refresh path reloads the activity's WebView.
 */
package app.dravibex;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.dravibex.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import result.ActivityResult;
import result.ActivityResultCallback;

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
        Uri[] uris;
        boolean granted;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any result other than RESULT_OK, a cancel included, delivers null to the WebView
                // callback.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent data = activityResult.data;
                    if (data != null) {
                        ClipData clipData = data.getClipData();
                        String dataString = data.getDataString();
                        // Multiple selections arrive as ClipData and take priority over the single
                        // data URI; for example, three picked files give a three-element array in
                        // clip order.
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            uris = new Uri[itemCount];
                            for (int i = 0; i < itemCount; i++) {
                                uris[i] = clipData.getItemAt(i).getUri();
                            }
                        } else {
                            // A single pick becomes a one-element array; with neither clip data
                            // nor a data string, the callback gets null.
                            uris = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
                        }
                    } else {
                        uris = null;
                    }
                } else {
                    uris = null;
                }
                ValueCallback<Uri[]> valueCallback = this.activity.fileChooserCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uris);
                }
                // Cleared even when no callback was parked, so a later result cannot reach a stale
                // request.
                this.activity.fileChooserCallback = null;
                return;
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "grants");
                // A grant for either permission is enough; for example, a map holding only coarse
                // mapped to true still grants, while missing or false entries for both give false.
                if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) || Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
                    granted = true;
                } else {
                    granted = false;
                }
                GeolocationPermissions.Callback callback = this.activity.geolocationCallback;
                if (callback != null) {
                    // Passes false as the retain flag, so WebView does not remember the decision
                    // for this origin.
                    callback.invoke(this.activity.lastOrigin, granted, false);
                }
                this.activity.geolocationCallback = null;
                this.activity.lastOrigin = null;
                return;
        }
    }

    // kind 2: the pull-to-refresh listener reloads the page
    @Override
    public final void onRefresh() {
        this.activity.binding.webView.reload();
    }
}
