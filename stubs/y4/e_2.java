// Stand-in for Play's AppUpdateManager. No store is asked: it answers "no update" (availability 1)
// unless a test sets availability 2; then the info leads to the app's store page.
package y4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class e_2 {
    public static int availability = 1;
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    public a_2 getAppUpdateInfo() {
        PendingIntent storePage = null;
        if (availability == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName()));
            storePage = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return new a_2(availability, storePage);
    }
}
