// Stand-in for R8-merged Crashlytics continuations; kind 10: the next task is its Callable's result.
package continuation;

import java.util.concurrent.Callable;

import tasks.Task;

public final class CallableContinuation {
    private final Object value;

    public CallableContinuation(int kind, Object value) {
        this.value = value;
    }

    public Task then(Task previous) throws Exception {
        return (Task) ((Callable) this.value).call();
    }
}
