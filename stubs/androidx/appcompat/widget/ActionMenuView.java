// Stand-in for androidx.appcompat's ActionMenuView: its item click listener and menu callback.
package androidx.appcompat.widget;

import menucallback.MenuBuilderCallback;

import toolbar.MenuItemClickListener;

public class ActionMenuView {
    public MenuItemClickListener menuItemClickListener;
    public MenuBuilderCallback menuBuilderCallback;
}
