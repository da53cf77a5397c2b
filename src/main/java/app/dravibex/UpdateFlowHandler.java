/*
 * Callback run with an AppUpdateInfo that starts the update flow when the reported availability is
 * 2. In that case it takes the info's pending intent and launches its IntentSender through
 * MainActivity.settingsLauncher. Before launching, it marks the info so the same info cannot start
 * a second flow. Launch failures are caught and logged instead of reaching the caller, and the
 * return value is Unit on every path that does not throw.
 */
package app.dravibex;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;

import com.company.dravibex.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ActivityResultLauncher;
import result.IntentSenderRequest;

public final class UpdateFlowHandler implements Function1 {
    public final MainActivity activity;

    public UpdateFlowHandler(AppUpdateManager appUpdateManager, MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        int updateAvailability = appUpdateInfo.updateAvailability;
        PendingIntent pendingIntent = appUpdateInfo.pendingIntent;
        if (updateAvailability == 2) {
            // both update options are set, so this check always passes
            byte setFlags = (byte) ((byte) (0 | 1) | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" appUpdateType");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" allowAssetPackDeletion");
                }
                // The message lists each missing property name after the colon, for example
                // "Missing required properties: appUpdateType" when bit 1 is clear.
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            // Without a pending intent there is nothing to launch, and the handler just returns
            // Unit.
            if (pendingIntent != null) {
                try {
                    ActivityResultLauncher activityResultLauncher = this.activity.settingsLauncher;
                    byte setFlags2 = (byte) ((byte) (0 | 1) | 2);
                    if (setFlags2 != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((setFlags2 & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((setFlags2 & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    // flowStarted is set before launching, so one appUpdateInfo starts at most one
                    // flow; a null settingsLauncher skips the launch.
                    if (activityResultLauncher != null && pendingIntent != null && !appUpdateInfo.flowStarted) {
                        appUpdateInfo.flowStarted = true;
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        Intrinsics.checkNotNullParameter(intentSender, "intentSender");
                        activityResultLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    }
                } catch (Exception e) {
                    // Any exception raised inside the try, including the property check above, is
                    // logged under AppUpdate with its message and not rethrown, so the caller
                    // still gets Unit.
                    Log.e("AppUpdate", "Error starting update flow: " + e.getMessage());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
