// Stand-in for androidx's AppCompatActivity/ComponentActivity: saved-state providers, context
// listeners, result launchers, back callbacks and the action bar, on the platform Activity.
package appcompat;

import activity.ActivityResultContractFactory;
import activity.OnBackPressedDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import result.ActivityResult;
import result.ActivityResultCallback;
import result.ActivityResultLauncher;

import savedstate.SavedStateStore;

public class AppCompatActivityBase extends Activity {
    private static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public static final class SavedStateController {
        public final SavedStateStore registry = new SavedStateStore();
    }

    public final SavedStateController savedStateController = new SavedStateController();
    private final List<Consumer<Context>> contextListeners = new ArrayList<>();
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    private ActionBarImpl actionBar;

    public final void addOnContextAvailableListener(Consumer<Context> listener) {
        this.contextListeners.add(listener);
    }

    public final ActivityResultLauncher registerLauncher(ActivityResultContractFactory contract, ActivityResultCallback callback) {
        // Request codes count up from 1 here, while androidx's result registry picks random codes
        // and restores them after recreation.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, this.launchers.size() + 1, contract, callback);
        this.launchers.add(launcher);
        return launcher;
    }

    public final ActionBarImpl actionBar() {
        if (this.actionBar == null && getActionBar() != null) {
            this.actionBar = new ActionBarImpl(getActionBar());
        }
        return this.actionBar;
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return this.backDispatcher;
    }

    private SavedStateStore store() {
        return this.savedStateController.registry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        store().restore(bundle == null ? null : bundle.getBundle(SAVED_STATE_KEY));
        for (Consumer<Context> listener : this.contextListeners) {
            listener.accept(this);
        }
        super.onCreate(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(SAVED_STATE_KEY, store().save());
    }

    private ActivityResultLauncher launcher(int requestCode) {
        for (ActivityResultLauncher launcher : this.launchers) {
            if (launcher.requestCode == requestCode) {
                return launcher;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launcher(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launcher(requestCode);
        if (launcher == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Boolean> grants = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            grants.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        launcher.callback.onActivityResult(grants);
    }

    @Override
    public void onBackPressed() {
        if (!this.backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }
}
