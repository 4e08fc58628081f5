package com.zenrinex.whome.app.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing: space pixels above every item, and lastSpace pixels below the last one
 * (space when not given).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int lastSpace;

    public SpaceItemDecoration(int space) {
        this(space, space);
    }

    public SpaceItemDecoration(int space, int lastSpace) {
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = space;
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = lastSpace;
        }
    }
}
