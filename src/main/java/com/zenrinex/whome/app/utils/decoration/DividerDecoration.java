/*
 * Reserves a strip of size pixels on the right and bottom of each item and fills those strips with
 * one colour, making a grid.
 */
package com.zenrinex.whome.app.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of the given thickness and colour: one along the right and one along the bottom
 * edge of every cell.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public DividerDecoration(int size, int color) {
        // Sizes below 1 are raised to 1.
        this.size = Math.max(1, size);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets size pixels of gap to its right and below it, and onDraw paints into that
        // gap.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs size pixels past the bottom so the corner is filled too. For
            // example, with size 2 and a cell at 0..100 by 0..50, it covers x 100..102 and y
            // 0..52, and the bottom strip covers x 0..100 and y 50..52.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
