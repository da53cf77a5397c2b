// Stand-in for Crashlytics' controller: crash reports recorded, prepared and sent (to no server: marked sent).
package crashlytics;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;

import workers.CrashlyticsWorkers;
import workers.SerialWorker;

public class CrashlyticsController {
    public final CrashlyticsWorkers workers = new CrashlyticsWorkers();
    public final List<Report> reports = new ArrayList<>();
    public final List<Report> prepared = new ArrayList<>();
    public final List<Report> sent = new ArrayList<>();
    public final ReportSender reportSender = new ReportSender();
    public final Task reportsHandled = new Task();

    public record Report(long time, Thread thread, Throwable error) {
    }

    public static void prepareReports(CrashlyticsController controller) {
        controller.prepared.addAll(controller.reports);
        controller.reports.clear();
    }

    public final class ReportSender {
        public void sendReports(Object options, SerialWorker worker) {
            worker.submit(() -> {
                sent.addAll(prepared);
                prepared.clear();
            });
        }
    }
}
