// Stand-in for androidx.appcompat's Toolbar: its menu host, which lists the menu providers.
package androidx.appcompat.widget;

import fragment.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost menuHost = new MenuHost();

    public static final class MenuHost {
        public final CopyOnWriteArrayList<FragmentMenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    }
}
