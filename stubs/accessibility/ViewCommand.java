// Stand-in for androidx.core's AccessibilityViewCommand: an accessibility action on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View view);
}
