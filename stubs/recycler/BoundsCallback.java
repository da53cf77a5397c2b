// Stand-in for RecyclerView's ViewBoundsCheck.Callback: the parent's bounds and a child's edges.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildView(int index);

    int getParentStart();

    int getParentEnd();

    int getLeftOffset(View view);

    int getRightOffset(View view);
}
