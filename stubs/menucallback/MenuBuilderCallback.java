// Stand-in for androidx.appcompat's menu callback: hears of menu changes.
package menucallback;

import menu.MenuBuilder;

public interface MenuBuilderCallback {
    void notifyMenuChanged(MenuBuilder menu);
}
