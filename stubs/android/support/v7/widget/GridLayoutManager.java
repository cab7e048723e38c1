package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: the number of columns that a RecyclerView
 * shows its items in.
 */
public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // No check here, while the library's GridLayoutManager throws for a span count below 1.
        this.spanCount = spanCount;
    }
}
