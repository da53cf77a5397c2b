// Stand-in for androidx.fragment's menu provider: hands menu items to its FragmentManager.
package fragment;

public class FragmentMenuProvider {
    public final FragmentManager manager;

    public FragmentMenuProvider(FragmentManager manager) {
        this.manager = manager;
    }
}
