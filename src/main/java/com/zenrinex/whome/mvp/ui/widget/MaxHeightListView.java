/*
 * Caps the height spec passed to ListView at 60% of the screen height, or at the parent's own
 * limit if that is smaller.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that grows with its rows up to 60% of the screen height, then scrolls.
 */
public class MaxHeightListView extends ListView {
    private static final float MAX_SCREEN_FRACTION = 0.6f;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On a 2000-pixel-tall screen this is 1200.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_SCREEN_FRACTION);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED parent size carries no limit, so only the screen cap applies then.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED && size < maxHeight) {
            maxHeight = size;
        }
        // AT_MOST lets a short list stay as tall as its rows, while a long one stops at the cap.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
