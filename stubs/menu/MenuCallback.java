// Stand-in for androidx.appcompat's MenuBuilder.Callback: item selection and menu changes.
package menu;

import android.view.MenuItem;

import menucallback.MenuBuilderCallback;

public interface MenuCallback extends MenuBuilderCallback {
    boolean handleMenuItem(MenuBuilder menu, MenuItem item);
}
