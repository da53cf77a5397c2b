// Stand-in for androidx.appcompat's ActionMenuView: its item click listener (N) and menu callback (I).
package androidx.appcompat.widget;

import menucallback.MenuBuilderCallback;

import toolbar.MenuItemClickListener;

public class ActionMenuView {
    public MenuItemClickListener N;
    public MenuBuilderCallback I;
}
