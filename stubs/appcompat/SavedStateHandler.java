// Stand-in for AppCompatActivity's "androidx:appcompat" saved-state provider: saves whether the
// app hid the action bar.
package appcompat;

import android.os.Bundle;

import java.util.function.Supplier;

public final class SavedStateHandler implements Supplier<Bundle> {
    private final AppCompatActivityBase activity;

    public SavedStateHandler(AppCompatActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public Bundle get() {
        Bundle state = new Bundle();
        ActionBarImpl bar = this.activity.actionBar();
        state.putBoolean("hiddenByApp", bar != null && bar.hiddenByApp);
        return state;
    }
}
