// Stand-in for appcompat's WindowDecorActionBar: shows or hides the platform action bar.
package appcompat;

import android.app.ActionBar;

public final class ActionBarImpl {
    public boolean hiddenByApp;
    private final ActionBar platformBar;

    public ActionBarImpl(ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    public void configure(boolean fromSystem) {
        if (this.hiddenByApp) {
            this.platformBar.hide();
        } else {
            this.platformBar.show();
        }
    }
}
