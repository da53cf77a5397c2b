// Stand-in for Crashlytics' uncaught-exception task: records the crash report, then waits for the settings.
package crashlytics;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

import tasks.Task;

public final class CrashTask implements Callable<Task> {
    private final CrashlyticsController controller;
    private final CrashlyticsController.Report report;
    private final SettingsProvider settingsProvider;

    public CrashTask(CrashlyticsController controller, long time, Throwable error, Thread thread, SettingsProvider settingsProvider) {
        this.controller = controller;
        this.report = new CrashlyticsController.Report(time, thread, error);
        this.settingsProvider = settingsProvider;
    }

    /**
     * Keeps the report only in memory; Crashlytics writes the crash to disk.
     */
    @Override
    public Task call() {
        this.controller.reports.add(this.report);
        return this.settingsProvider.settings;
    }
}
