// Stand-in for CircleProgress (com.littlejie.circleprogress): a ring whose arc shows progress out of a maximum.
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private float mMaxProgress = 100f;
    private float mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to View and reads none of its own layout attributes, so the arc
     * width, colours and angles stay fixed, unlike the library's CircleProgress, which takes them
     * from styled attributes.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    /** Clamped to 0..max. */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(progress, mMaxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        if (mMaxProgress > 0 && mProgress > 0) {
            mPaint.setColor(Color.WHITE);
            canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mProgress / mMaxProgress, false, mPaint);
        }
    }
}
