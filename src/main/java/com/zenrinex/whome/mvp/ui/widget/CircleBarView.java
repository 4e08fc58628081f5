/*
 * Square arc progress view. A full track arc is drawn with a progress arc over it, both from the
 * same start angle with round caps. animateTo sets a target and runs an inner Animation; each
 * frame sets the progress sweep to sweep × fraction × target / max and redraws. A listener, if
 * set, may restyle the progress paint each frame and, when a TextView is attached, supply its
 * text.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ScreenUtils;

/**
 * 圆形进度条
 * 自定义进度条
 */
public class CircleBarView extends View {
    private RectF arcBounds;
    private float currentSweep;
    private float targetValue;
    private float maxValue;
    private BarAnimation animation;

    private Paint progressPaint, trackPaint;
    private TextView textView;
    private int progressColor, trackColor;
    private float startAngle, sweepAngle;
    private float strokeWidth;
    private int defaultSize;

    private BarAnimationListener animationListener;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Read by index from the CircleBarView styleable. Index 2 sets the progress color, 1 the
        // track color, 3 and 4 the start and sweep angles, and 0 the stroke width (10dp by
        // default).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        progressColor = a.getColor(2, Color.GREEN);
        trackColor = a.getColor(1, Color.GRAY);
        startAngle = a.getFloat(3, 0);
        sweepAngle = a.getFloat(4, 360);
        strokeWidth = a.getDimension(0, ScreenUtils.dpToPx(context, 10));
        a.recycle();

        targetValue = 0;
        maxValue = 100;
        defaultSize = ScreenUtils.dpToPx(context, 100);

        arcBounds = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        animation = new BarAnimation();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);
        // The view is a square of the smaller side, 100dp when unconstrained.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);

        // Inset by half the stroke so the stroke stays inside the view: size 200 with stroke 20
        // gives bounds 10 to 190. When the size is under two strokes, the previous bounds are kept
        // (empty at first).
        if (size >= (strokeWidth * 2))
            arcBounds.set(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);
        // The progress arc is drawn after the track so it sits on top.
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, progressPaint);
    }

    private int measureSize(int defaultSize, int measureSpec) {
        // UNSPECIFIED keeps the default. AT_MOST takes the smaller of the default and the
        // available size, so a 300 px default with 200 px available gives 200.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    public void setMaxNum(float maxNum) {
        // Used as the divisor in every animation frame, so it should be set before animateTo.
        this.maxValue = maxNum;
    }

    public void animateTo(float percent, int duration) {
        // The value is on the 0 to max scale: with max 100, a value of 75 and a 360° sweep, the
        // arc ends at 270°.
        this.targetValue = percent;
        animation.setDuration(duration);
        startAnimation(animation);
    }

    public void setTextView(TextView tv) {
        this.textView = tv;
    }

    public class BarAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Halfway through that example, the sweep is 360 × 0.5 × 75 / 100 = 135°.
            currentSweep = sweepAngle * interpolatedTime * targetValue / maxValue;
            if (animationListener != null) {
                // Text is updated only when both a listener and a TextView are set.
                if (textView != null) {
                    String text = animationListener.formatText(interpolatedTime, targetValue, maxValue);
                    textView.setText(text);
                }
                animationListener.onAnimationUpdate(progressPaint, interpolatedTime, targetValue,
                        maxValue);
            }
            // postInvalidate schedules a redraw with the new sweep.
            postInvalidate();
        }
    }

    public interface BarAnimationListener {
        void onAnimationUpdate(Paint paint, float animation, float targetValue, float maxNum);

        String formatText(float animation, float targetValue, float maxNum);
    }

    public void setOnAnimationListener(BarAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
