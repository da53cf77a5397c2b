// Stand-in for Play's AppUpdateInfo: availability, the flow's PendingIntent, flow-started flag.
package y4;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public a_2(int availability, PendingIntent intent) {
        this.a = availability;
        this.b = intent;
    }
}
