// Stand-in for androidx.activity's OnBackPressedDispatcher: back goes to the last enabled callback.
package activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();

    // The owner is the activity that holds this dispatcher, so it bounds the callback's life.
    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        // The owner is ignored, so unlike androidx the callback stays after the owner is
        // destroyed.
        this.callbacks.add(callback);
    }

    public boolean dispatch() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            if (this.callbacks.get(i).enabled) {
                this.callbacks.get(i).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
