package tasks;

import app.dravibex.UpdateFlowHandler;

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
        y4.e_2 manager = new y4.e_2(activity);
        new UpdateFlowHandler(manager, activity).invoke(manager.getAppUpdateInfo());
    }
}
