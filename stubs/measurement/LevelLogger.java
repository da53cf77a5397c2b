// Stand-in for Analytics' level logger: writes a message and its arguments to android.util.Log at its level.
package measurement;

import android.util.Log;

public final class LevelLogger {
    private final int priority;
    private final String tag;

    public LevelLogger(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void logMessage(String message) {
        Log.println(this.priority, this.tag, message);
    }

    public void logOneArg(Object arg, String message) {
        logMessage(message + ": " + arg);
    }

    public void logTwoArgs(Object first, Object second, String message) {
        logMessage(message + ": " + first + ", " + second);
    }

    public void logThreeArgs(String message, Object first, Object second, Object third) {
        logMessage(message + ": " + first + ", " + second + ", " + third);
    }
}
