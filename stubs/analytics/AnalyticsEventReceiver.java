// Stand-in for Crashlytics' AnalyticsEventReceiver: hears Analytics events.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logAnalyticsEvent(String name, Bundle params);
}
