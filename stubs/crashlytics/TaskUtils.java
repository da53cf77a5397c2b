// Stand-in for Crashlytics' task utilities: waits a bounded time for a task's result.
package crashlytics;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.Task;

public final class TaskUtils {
    public static Object await(Task task) throws Exception {
        if (!task.done.await(3, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.failure != null) {
            throw task.failure;
        }
        return task.result;
    }
}
