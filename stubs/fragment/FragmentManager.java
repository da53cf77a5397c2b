// Stand-in for androidx.fragment's FragmentManager: its logging switch and menu item dispatch.
package fragment;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class FragmentManager {
    // Each fragment's answer to a selected menu item: true when it handled it.
    public final List<BooleanSupplier> menuFragments = new ArrayList<>();

    /**
     * Unlike the library, this ignores its debug-logging switch and only asks Log.
     */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public boolean dispatchMenuItemSelected() {
        for (BooleanSupplier fragment : this.menuFragments) {
            if (fragment.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
