package com.zenrinex.whome.app.utils.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Captures what an activity shows, by drawing its window's decor view into a bitmap.
 */
public class ScreenshotUtils {

    /**
     * Returns null when the window has not been laid out yet.
     */
    public static Bitmap takeScreenshot(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
