// Stand-in for Crashlytics' R8-merged log task (kind 0): writes a timed message into the core's log.
package crashlytics;

public final class LogTask implements Runnable {
    private final CrashlyticsCore core;
    private final String entry;

    public LogTask(CrashlyticsCore core, long time, String message, int kind) {
        this.core = core;
        this.entry = time + " " + message;
    }

    @Override
    public void run() {
        this.core.log.add(this.entry);
    }
}
