/*
 * Runnable that builds an AppUpdateManager for the MainActivity in value, asks it for the update
 * info and hands that info to an UpdateFlowHandler.
 */
package tasks;

import app.dravibex.UpdateFlowHandler;

import appupdate.AppUpdateManager;

import com.company.dravibex.MainActivity;

/** Merged runnables; kind 18: the update check, which starts the update flow when one is available. */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object value;

    public TaggedRunnable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) this.value;
        // A new manager is made on every run, so no state carries over between checks.
        AppUpdateManager manager = new AppUpdateManager(activity);
        new UpdateFlowHandler(manager, activity).invoke(manager.getAppUpdateInfo());
    }
}
