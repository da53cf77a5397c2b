// Stand-in for androidx.lifecycle's ViewModelStore: ViewModels by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModel get(String key) {
        return this.models.get(key);
    }

    public void put(String key, ViewModel model) {
        // A replaced model is not cleared here, unlike androidx.
        this.models.put(key, model);
    }
}
