// Stand-in for androidx.appcompat's Toolbar: its menu host (U), whose q lists the menu providers.
package androidx.appcompat.widget;

import fragment.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost U = new MenuHost();

    public static final class MenuHost {
        public final CopyOnWriteArrayList<FragmentMenuProvider> q = new CopyOnWriteArrayList<>();
    }
}
