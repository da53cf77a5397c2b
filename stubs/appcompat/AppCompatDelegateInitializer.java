// Stand-in for AppCompatActivity's context listener: restores the "androidx:appcompat" state.
package appcompat;

import android.content.Context;
import android.os.Bundle;

import java.util.function.Consumer;

public final class AppCompatDelegateInitializer implements Consumer<Context> {
    private final AppCompatActivityBase activity;

    public AppCompatDelegateInitializer(AppCompatActivityBase activity) {
        this.activity = activity;
    }

    /**
     * Unlike AppCompatActivity, installs no view factory and calls no delegate onCreate.
     */
    @Override
    public void accept(Context context) {
        Bundle state = this.activity.savedStateController.registry.consumeRestored("androidx:appcompat");
        ActionBarImpl bar = this.activity.actionBar();
        if (state != null && bar != null && state.getBoolean("hiddenByApp")) {
            bar.hiddenByApp = true;
            bar.configure(false);
        }
    }
}
