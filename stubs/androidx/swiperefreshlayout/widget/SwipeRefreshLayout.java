// Stand-in for androidx's SwipeRefreshLayout: a downward drag past a threshold, while the child
// is at its top, starts refreshing and calls the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public boolean refreshing;
    private OnRefreshListener listener;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Only stores the flag, and no spinner is shown or hidden, unlike the real layout.
        this.refreshing = refreshing;
    }

    private boolean pullsDown(MotionEvent event) {
        return event.getY() > this.downY && !getChildAt(0).canScrollVertically(-1);
    }

    // Takes the gesture from the child once it pulls down while the child is at its top.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downY = event.getY();
        }
        // Ignores isEnabled and refreshing, which the real layout checks before taking the
        // gesture.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullsDown(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float threshold = 64 * getResources().getDisplayMetrics().density;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !this.refreshing && pullsDown(event) && event.getY() - this.downY > threshold) {
            setRefreshing(true);
            if (this.listener != null) {
                this.listener.onRefresh();
            }
        }
        return true;
    }
}
