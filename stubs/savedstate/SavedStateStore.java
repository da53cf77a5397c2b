// Stand-in for androidx's SavedStateRegistry: providers' bundles by key, saved and restored.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class SavedStateStore {
    private final Map<String, Supplier<Bundle>> providers = new LinkedHashMap<>();
    private Bundle restored;

    /**
     * A key already registered is replaced here; the library's registry throws
     * IllegalArgumentException instead.
     */
    public void registerProvider(String key, Supplier<Bundle> provider) {
        this.providers.put(key, provider);
    }

    public Bundle consumeRestored(String key) {
        if (this.restored == null) {
            return null;
        }
        Bundle state = this.restored.getBundle(key);
        this.restored.remove(key);
        return state;
    }

    public void restore(Bundle saved) {
        this.restored = saved;
    }

    public Bundle save() {
        Bundle saved = new Bundle();
        for (Map.Entry<String, Supplier<Bundle>> entry : this.providers.entrySet()) {
            saved.putBundle(entry.getKey(), entry.getValue().get());
        }
        return saved;
    }
}
