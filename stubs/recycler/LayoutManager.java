// Stand-in for RecyclerView's LayoutManager: its measured width and its parent's padding and children.
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManager {
    private final ViewGroup parent;
    // Set when the parent is measured.
    public int width;

    public LayoutManager(ViewGroup parent) {
        this.parent = parent;
    }

    public int getPaddingLeft() {
        return this.parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return this.parent.getPaddingRight();
    }

    /**
     * Counts hidden children too; the library's index skips them.
     */
    public View getChildAt(int index) {
        return this.parent.getChildAt(index);
    }
}
