// Stand-in for Play's AppUpdateManager. No store is asked: it answers "no update" (availability 1)
// unless a test sets availability 2; then the info leads to the app's store page.
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppUpdateManager {
    public static int availability = 1;
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        PendingIntent storePage = null;
        if (availability == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName()));
            storePage = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return new AppUpdateInfo(availability, storePage);
    }
}
