// Stand-in for Play services' Tasks: a task already done.
package tasksupport;

import tasks.Task;

public final class TaskHelpers {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete(result);
        return task;
    }
}
