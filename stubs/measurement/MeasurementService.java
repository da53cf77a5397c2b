// Stand-in for Analytics' measurement service: one per process, initialising its log when made.
package measurement;

import android.content.Context;
import android.os.Bundle;

public final class MeasurementService {
    private static MeasurementService instance;
    public final MeasurementLog log = new MeasurementLog();

    private MeasurementService() {
        this.log.initialized = true;
    }

    /**
     * All three arguments are ignored; Analytics builds its service from them.
     */
    public static synchronized MeasurementService getInstance(Context context, Bundle options, Long initTime) {
        if (instance == null) {
            instance = new MeasurementService();
        }
        return instance;
    }

    public static void ensureInitialized(MeasurementLog log) {
        if (!log.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
