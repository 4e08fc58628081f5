// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar): a horizontal seek bar from min to max (XML attributes bsb_min, bsb_max, bsb_progress) that reports its progress.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only bsb_min, bsb_max and bsb_progress are read here, with fixed grey and white colours; the
 * library's other bsb_ attributes are ignored, and no bubble is drawn, unlike the library, which
 * shows the progress in a bubble above the thumb.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private float mMin = 0f;
    private float mMax = 100f;
    private float mProgress;
    private OnProgressChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("bsb_min".equals(name)) {
                    mMin = Float.parseFloat(attrs.getAttributeValue(i));
                } else if ("bsb_max".equals(name)) {
                    mMax = Float.parseFloat(attrs.getAttributeValue(i));
                } else if ("bsb_progress".equals(name)) {
                    mProgress = Float.parseFloat(attrs.getAttributeValue(i));
                }
            }
        }
        mProgress = clamp(mProgress);
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public float getMin() {
        return mMin;
    }

    public float getMax() {
        return mMax;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public float getProgressFloat() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = clamp(progress);
        if (mListener != null) {
            mListener.onProgressChanged(this, getProgress(), mProgress, false);
            mListener.getProgressOnFinally(this, getProgress(), mProgress, false);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackRight() <= trackLeft()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float fraction = (event.getX() - trackLeft()) / (trackRight() - trackLeft());
                mProgress = clamp(mMin + fraction * (mMax - mMin));
                if (mListener != null) {
                    mListener.onProgressChanged(this, getProgress(), mProgress, true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = mMax > mMin ? left + (mProgress - mMin) / (mMax - mMin) * (right - left) : left;
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, right, cy, mPaint);
        mPaint.setStrokeWidth(4 * density);
        mPaint.setColor(Color.WHITE);
        canvas.drawLine(left, cy, x, cy, mPaint);
        canvas.drawCircle(x, cy, thumbRadius(), mPaint);
    }
}
