// Stand-in for Crashlytics' background worker: work runs one piece after another on its executor.
package workers;

import continuation.CallableContinuation;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task;

import tasksupport.TaskHelpers;

public class SerialWorker {
    public final Object lock = new Object();
    public final Executor executor;
    // The last work submitted: the next waits for it.
    public Task tail = TaskHelpers.forResult(null);

    public SerialWorker(Executor executor) {
        this.executor = executor;
    }

    public Task submit(Runnable work) {
        Callable<Task> run = () -> {
            work.run();
            return TaskHelpers.forResult(null);
        };
        synchronized (this.lock) {
            return this.tail = this.tail.continueWithTask(this.executor, new CallableContinuation(10, run));
        }
    }
}
