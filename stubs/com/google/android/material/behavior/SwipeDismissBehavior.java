// Stand-in for Material's SwipeDismissBehavior: its swipe direction and which views it may dismiss.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0 start to end, 1 end to start, 2 either way.
    public int swipeDirection = 2;

    // Any view; subclasses narrow it.
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
