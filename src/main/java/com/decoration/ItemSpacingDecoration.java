/*
 * Reports one fixed offset for all four sides of every cell, whatever view or parent is passed in.
 */
package com.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same number of pixels of space on every side of each cell.
 */
public class ItemSpacingDecoration extends RecyclerView.h {
    private final int space;

    public ItemSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent) {
        // With the 7 that MainActivity passes, each cell gets 7 px per side, so neighbouring cells
        // end 14 px apart.
        outRect.set(space, space, space, space);
    }
}
