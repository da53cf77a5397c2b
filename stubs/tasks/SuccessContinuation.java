// Stand-in for Play services' SuccessContinuation: the next task from a task's result.
package tasks;

public interface SuccessContinuation {
    Task onSettingsLoaded(Object result);
}
