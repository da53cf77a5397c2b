// Stand-in for androidx.fragment's DialogFragment: its dialog, whether it shows it, and its view.
package fragment;

import android.app.Dialog;
import android.view.View;

public class DialogFragment {
    public boolean showsDialog = true;
    public Dialog dialog;
    public View view;

    public View requireView() {
        if (this.view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return this.view;
    }
}
