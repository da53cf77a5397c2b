// Stand-in for Play services' Task: a result or failure settled once, with work waiting for it.
package tasks;

import continuation.CallableContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class Task {
    public final CountDownLatch done = new CountDownLatch(1);
    public Object result;
    public Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    public void complete(Object result) {
        settle(result, null);
    }

    /**
     * Settling twice overwrites the result and runs the waiting work again; Play services throws
     * an IllegalStateException instead.
     */
    private void settle(Object result, Exception failure) {
        synchronized (this) {
            this.result = result;
            this.failure = failure;
            this.done.countDown();
        }
        this.waiting.forEach(Runnable::run);
    }

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (this.done.getCount() > 0) {
                this.waiting.add(action);
                return;
            }
        }
        action.run();
    }

    // Runs the continuation on the executor once this task is done; the task returned settles as its task does.
    public Task continueWithTask(Executor executor, CallableContinuation continuation) {
        Task next = new Task();
        whenDone(() -> executor.execute(() -> {
            try {
                Task task = continuation.then(this);
                task.whenDone(() -> next.settle(task.result, task.failure));
            } catch (Exception e) {
                next.settle(null, e);
            }
        }));
        return next;
    }
}
