/*
 * Clips every draw to the ellipse that fills the view's bounds, then lets ImageView draw inside
 * it.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to the oval inscribed in the view.
 */
public class OvalImageView extends ImageView {
    /**
     * The path and the bounds are reused between draws instead of being allocated each time.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 300 x 200 view gives an ellipse 300 wide and 200 tall; a square view gives a circle.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addOval(bounds, Path.Direction.CW);
        // The clip is restored after drawing so it does not reach later drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
