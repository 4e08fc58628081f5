/*
 * Clips every draw to a circle centred in the view with a radius of half the shorter side, then
 * lets ImageView draw inside it.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Avatar image masked to the largest circle that fits the view.
 */
public class MaskImageView extends ImageView {
    /**
     * Reused on each draw instead of being allocated.
     */
    private final Path clipPath = new Path();

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // A 200 x 120 view gives centre (100, 60) and radius 60.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
