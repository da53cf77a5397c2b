// Stand-in for Crashlytics' workers: the common serial worker, on a thread of its own.
package workers;

import java.util.concurrent.Executors;

public class CrashlyticsWorkers {
    public final SerialWorker commonWorker = new SerialWorker(Executors.newSingleThreadExecutor());
}
