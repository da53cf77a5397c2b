// Stand-in for Play's AppUpdateInfo: availability, the flow's PendingIntent, flow-started flag.
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public final PendingIntent pendingIntent;
    public boolean flowStarted;

    public AppUpdateInfo(int availability, PendingIntent intent) {
        this.updateAvailability = availability;
        this.pendingIntent = intent;
    }
}
