// Stand-in for androidx.appcompat's ActionMenuView.OnMenuItemClickListener (nothing calls it here).
package toolbar;

public interface MenuItemClickListener {
}
