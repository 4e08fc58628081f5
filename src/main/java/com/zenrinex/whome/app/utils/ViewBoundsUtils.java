/*
 * Returns a view's rectangle in screen coordinates: its on-screen top-left location plus its
 * current width and height.
 */
package com.zenrinex.whome.app.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewBoundsUtils {

    public static RectF getScreenBounds(View view) {
        int[] location = new int[2];
        final RectF rect;
        view.getLocationOnScreen(location);
        rect = new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
        return rect;
    }
}
