// Stand-in for Analytics' log: a logger per level; error and warning also in service and monitor forms.
package measurement;

import android.util.Log;

public final class MeasurementLog {
    public final LevelLogger verbose = new LevelLogger(Log.VERBOSE, "FA");
    public final LevelLogger debug = new LevelLogger(Log.DEBUG, "FA");
    public final LevelLogger info = new LevelLogger(Log.INFO, "FA");
    public final LevelLogger warn = new LevelLogger(Log.WARN, "FA");
    public final LevelLogger warnService = new LevelLogger(Log.WARN, "FA-SVC");
    public final LevelLogger warnMonitor = new LevelLogger(Log.WARN, "FA-Monitor");
    public final LevelLogger error = new LevelLogger(Log.ERROR, "FA");
    public final LevelLogger errorService = new LevelLogger(Log.ERROR, "FA-SVC");
    public final LevelLogger errorMonitor = new LevelLogger(Log.ERROR, "FA-Monitor");
    public boolean initialized;
}
