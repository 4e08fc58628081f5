package com.zenrinex.whome.app.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for spanCount columns: space pixels between neighbouring columns (split over the
 * two sides so every cell keeps the same width) and bottomSpace pixels below every item.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int bottomSpace;
    private final int spanCount;

    public GridSpacingItemDecoration(int space, int bottomSpace, int spanCount) {
        this.space = space;
        this.bottomSpace = bottomSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = bottomSpace;
    }
}
