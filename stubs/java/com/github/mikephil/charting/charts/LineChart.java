// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3) LineChart: draws its LineData as lines on a Canvas with axes, grid and labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    /** dp kept free around the content on every side */
    private static final float MIN_OFFSET = 15f;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mHighlightPerDrag = true;
    private boolean mHighlightPerTap = true;
    private float mExtraLeftOffset;
    private float mExtraBottomOffset;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Removes the data and redraws (the no-data text then shows). */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * This and the other gesture and highlight setters only store a flag that nothing reads.
     * Dragging, scaling, pinch zoom and highlighting, which the library performs, never happen
     * here.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** dp */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    /** dp */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** Reveals the lines from left to right over durationX ms and grows them upwards over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        mPhaseX = startPhase(durationX, true);
        mPhaseY = startPhase(durationY, false);
        invalidate();
    }

    private float startPhase(int duration, final boolean x) {
        if (duration <= 0) {
            return 1f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
        return 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // no gestures (drag, zoom, highlight) are drawn here; a touch-enabled chart only takes the events
        return mTouchEnabled;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void textPaint(AxisBase component) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(component.getTextColor());
        mPaint.setTextSize(dp(component.getTextSize()));
    }

    private float labelWidth(YAxis axis, float yMin, float yMax) {
        if (!axis.isEnabled()) {
            return 0;
        }
        textPaint(axis);
        float width = 0;
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            // Labels sit at equal steps from the padded minimum to the padded maximum. Unless the
            // label count is forced, the library instead rounds the axis to even intervals.
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(yMin + i * (yMax - yMin) / (n - 1))));
        }
        return width + dp(axis.getXOffset());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        // For a flat set this uses max(1, |yMax|) as the range. With 10% spaces, a constant 50
        // spans 45 to 55. The library's YAxis first widens a flat range by 1 on each side, giving
        // 48.8 to 51.2.
        float range = yMax - yMin == 0 ? Math.max(1f, Math.abs(yMax)) : yMax - yMin;
        yMin -= range * mAxisLeft.getSpaceBottom() / 100f;
        yMax += range * mAxisLeft.getSpaceTop() / 100f;
        float xMin = mData.getXMin();
        float xMax = mData.getXMax() == xMin ? xMin + 1 : mData.getXMax();

        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelSpace = mXAxis.isEnabled() ? mPaint.getTextSize() + dp(mXAxis.getYOffset()) : 0;
        float legendSpace = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(mLegend.getYOffset()) : 0;
        float left = getPaddingLeft() + dp(MIN_OFFSET + mExtraLeftOffset) + labelWidth(mAxisLeft, yMin, yMax);
        float right = getWidth() - getPaddingRight() - dp(MIN_OFFSET) - labelWidth(mAxisRight, yMin, yMax);
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = getPaddingTop() + dp(MIN_OFFSET) + (xTop ? xLabelSpace : 0);
        float bottom = getHeight() - getPaddingBottom() - dp(MIN_OFFSET + mExtraBottomOffset)
                - (xTop ? 0 : xLabelSpace) - legendSpace;
        if (right <= left || bottom <= top) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        drawYAxis(canvas, mAxisLeft, true, yMin, yMax, left, top, right, bottom);
        drawYAxis(canvas, mAxisRight, false, yMin, yMax, left, top, right, bottom);
        if (mXAxis.isEnabled()) {
            int n = mXAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                // These x labels are also split evenly between the smallest and largest x, with no
                // rounding to even intervals as in the library.
                float value = xMin + i * (xMax - xMin) / (n - 1);
                float px = left + (right - left) * i / (n - 1);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridPaint(mXAxis);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                textPaint(mXAxis);
                String label = mXAxis.getFormattedLabel(value);
                Paint.Align align = Paint.Align.CENTER;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == n - 1)) {
                    align = i == 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                }
                mPaint.setTextAlign(align);
                float py = xTop ? top - dp(mXAxis.getYOffset()) : bottom + dp(mXAxis.getYOffset()) + mPaint.getTextSize();
                canvas.drawText(label, px, py, mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                axisLinePaint(mXAxis);
                float py = xTop ? top : bottom;
                canvas.drawLine(left, py, right, py, mPaint);
            }
        }

        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, xMin, xMax, yMin, yMax, left, top, right, bottom);
        }

        if (mLegend.isEnabled()) {
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            float y = getHeight() - getPaddingBottom() - dp(MIN_OFFSET);
            for (LineDataSet set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                float box = mPaint.getTextSize() * 0.8f;
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box + dp(4f);
                mPaint.setColor(mLegend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, mPaint);
                x += mPaint.measureText(label) + dp(8f);
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), right - dp(mDescription.getXOffset()),
                    bottom - dp(mDescription.getYOffset()), mPaint);
        }
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(axis.getGridColor());
    }

    private void axisLinePaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(axis.getAxisLineColor());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft, float yMin, float yMax,
                           float left, float top, float right, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            float py = bottom - (bottom - top) * i / (n - 1);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(left, py, right, py, mPaint);
            }
            textPaint(axis);
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float offset = dp(axis.getXOffset());
            float px;
            if (isLeft) {
                mPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                px = outside ? left - offset : left + offset;
            } else {
                mPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                px = outside ? right + offset : right - offset;
            }
            canvas.drawText(axis.getFormattedLabel(yMin + i * (yMax - yMin) / (n - 1)), px,
                    py + mPaint.getTextSize() / 3f, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisLinePaint(axis);
            float px = isLeft ? left : right;
            canvas.drawLine(px, top, px, bottom, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float xMin, float xMax, float yMin, float yMax,
                             float left, float top, float right, float bottom) {
        List<Entry> entries = set.getValues();
        int shown = (int) Math.ceil(mPhaseX * entries.size());
        if (shown == 0) {
            return;
        }
        float[] xs = new float[shown];
        float[] ys = new float[shown];
        Path line = new Path();
        for (int i = 0; i < shown; i++) {
            Entry e = entries.get(i);
            // The animated y grows up from the bottom of the axis range. The library's line
            // renderer multiplies the y value by the phase, so its animated lines rise from zero.
            float y = yMin + (e.getY() - yMin) * mPhaseY;
            xs[i] = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
            ys[i] = bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled() && shown > 1) {
            Path fill = new Path(line);
            // The fill always goes down to the bottom edge. The library's default fill formatter
            // fills to zero when the set has both positive and negative values.
            fill.lineTo(xs[shown - 1], bottom);
            fill.lineTo(xs[0], bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < shown; i++) {
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                // A solid dot is drawn; by default the library also draws a hole in the middle of
                // each circle.
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(dp(9f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(entries.get(i).getY()), xs[i], ys[i] - dp(5f), mPaint);
            }
        }
    }
}
