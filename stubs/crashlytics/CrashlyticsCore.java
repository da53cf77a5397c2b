// Stand-in for Crashlytics' core: its workers, start time and the log that breadcrumbs go to.
package crashlytics;

import java.util.ArrayList;
import java.util.List;

import workers.CrashlyticsWorkers;

public class CrashlyticsCore {
    public final CrashlyticsWorkers workers = new CrashlyticsWorkers();
    public final long startTime = System.currentTimeMillis();
    // Entries "time message", the time in ms since startTime.
    public final List<String> log = new ArrayList<>();
}
