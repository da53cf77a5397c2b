// Stand-in for R8's switch map over Analytics' log level (unboxed: 1 VERBOSE, 2 DEBUG, 3 INFO, 4 WARN, 5 ERROR).
package measurement;

public final class LevelSwitchMap {
    // Cases in TaggedWrapper.logWithParams: 1 debug, 2 error, 3 warn, 4 verbose, 0 default (info).
    public static final int[] ordinalToCase = {4, 1, 0, 3, 2};
}
