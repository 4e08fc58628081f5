/*
 * Draws a row of page dots for a BannerLayout. Unselected dots are filled and can be outlined, and
 * the dot for the current page is then drawn on top in the selected color. A banner is attached
 * with setBannerLayout, and the banner then forwards its page callbacks here: onPageSelected
 * stores the position and redraws, while the other two callbacks do nothing. Size and colors come
 * from styled attributes read once at construction. In infinite mode the banner's two buffer pages
 * get no dot and are mapped onto the real pages they copy.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zenrinex.whome.R;

/**
 * 轮播图的页码指示器
 */
public class BannerIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final float DEFAULT_RADIUS = 10.0f;
    private static final float DEFAULT_STROKE_WIDTH = 1.0f;

    private static final int DEFAULT_SELECTED_COLOR = Color.BLACK;
    private static final int DEFAULT_FILL_COLOR = Color.WHITE;
    private static final int DEFAULT_STROKE_COLOR = Color.GRAY;

    /**
     * Not read anywhere in this class.
     */
    private final boolean indicatorEnabled = true;
    private int currentPosition = 0;

    private boolean strokeEnabled = true;

    private float radius = DEFAULT_RADIUS;
    private float spacing = 2.0f;

    private Paint fillPaint = null;
    private Paint strokePaint = null;
    private Paint selectedPaint = null;

    private BannerLayout bannerLayout = null;

    public BannerIndicator(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        // Outside the editor preview, paints and attributes are set up here. In preview the paints
        // stay null, and onDraw returns early because no banner is attached.
        if (!this.isInEditMode()) {
            initPaints();
            setupAttributes(attrs);
        }
    }

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a banner is attached, or when the banner holds exactly one real
        // page.
        if (bannerLayout == null) return;

        if (1 == bannerLayout.getItemCount(false))
            return;

        // Dot centers step by four radii (one diameter plus one diameter of gap), and index 0 sits
        // one diameter right of the left padding. With radius 10, indices 0, 1 and 2 are centered
        // at paddingLeft+20, +60 and +100.
        float radiusDoubled = radius * 2;
        float yPosition = getPaddingTop() + radius;
        float xPosition = getPaddingLeft() + radiusDoubled;

        int count = bannerLayout.getItemCount(true);
        int startIndex = 0, endIndex = count;
        // In infinite mode the first and last banner pages are buffer copies, so only indices 1 to
        // count-2 get a dot. With 5 banner pages, dots are drawn for indices 1, 2 and 3.
        if (bannerLayout.isInfiniteEnabled()) {
            startIndex = 1;
            endIndex = count - 1;
        }

        for (int index = startIndex; index < endIndex; index++) {
            float xPositionCurrent = index * (radius * 2 + radiusDoubled) + xPosition;

            drawCircle(canvas, xPositionCurrent, yPosition);
        }

        // 无限轮播时首尾的缓存页对应到真实页
        int selectedPosition = 1;
        // With pages C',A,B,C,A' (count 5): position 0 selects 3 (C), position 4 keeps the default
        // 1 (A), and positions 1 to 3 select themselves.
        if (bannerLayout.isInfiniteEnabled()) {
            if (currentPosition == 0)
                selectedPosition = count - 2;
            else if (currentPosition != count - 1)
                selectedPosition = currentPosition;
        } else {
            selectedPosition = currentPosition;
        }
        // Uses the same step as the unselected dots, so the selected circle covers the dot at that
        // index.
        float selectedOffset = (selectedPosition * (radius * 2 + radiusDoubled));

        drawFilledCircle(canvas, (xPosition + selectedOffset), yPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Called by BannerLayout's page listener. Only the stored position changes here; the
        // banner itself is not moved.
        currentPosition = position;

        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setBannerLayout(BannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
        invalidate();
    }

    public void setStrokeEnabled(boolean enabled) {
        this.strokeEnabled = enabled;
    }

    public void setCurrentItem(int positionValue) {
        // Requires a banner to be attached. The banner is moved first, then the dot follows.
        bannerLayout.setCurrentItem(positionValue);
        this.currentPosition = positionValue;
        invalidate();
    }

    private void drawFilledCircle(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, radius, selectedPaint);
    }

    private void drawCircle(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, radius, fillPaint);

        // The outline is drawn after the fill, so it stays visible on top of the fill color.
        if (strokeEnabled)
            canvas.drawCircle(x, y, radius, strokePaint);
    }

    /*
     * 初始化画笔
     */
    private void initPaints() {
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(BannerIndicator.DEFAULT_SELECTED_COLOR);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(BannerIndicator.DEFAULT_FILL_COLOR);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(BannerIndicator.DEFAULT_STROKE_COLOR);
        strokePaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
    }

    /*
     * 获取自定义属性
     */
    private void setupAttributes(AttributeSet attrs) {
        // Reads by index from the SkyBannerIndicator styleable. Index 1 sets the radius, 2 the
        // spacing factor and 5 the stroke width; 0, 3 and 4 set the selected, fill and stroke
        // colors. Any attribute that is missing keeps its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SkyBannerIndicator);

        radius = typedArray.getDimension(1, DEFAULT_RADIUS);
        spacing = typedArray.getFloat(2, 2.0F);
        strokePaint.setStrokeWidth(typedArray.getDimension(5, DEFAULT_STROKE_WIDTH));

        selectedPaint.setColor(typedArray.getColor(0, DEFAULT_SELECTED_COLOR));
        fillPaint.setColor(typedArray.getColor(3, DEFAULT_FILL_COLOR));
        strokePaint.setColor(typedArray.getColor(4, DEFAULT_STROKE_COLOR));

        typedArray.recycle();
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        boolean toMatch = mode == MeasureSpec.EXACTLY;
        boolean noLayout = bannerLayout == null;

        // An exact width, or the lack of an attached banner, uses the spec size as is.
        if (toMatch || noLayout)
            return size;

        // Each slot is radius×spacing plus a diameter wide, and buffer pages are counted too. With
        // radius 10, spacing 2 and 5 pages, the width is (20+20)×5 = 200 plus horizontal padding;
        // under AT_MOST it is capped at the available size.
        float expectedWidth = radius * spacing;
        int count = bannerLayout.getItemCount(true);
        int contentWidth = (int) ((expectedWidth + (2 * radius)) * count);

        int paddingWidth = (int) (getPaddingLeft() + getPaddingRight());
        int desiredSize = contentWidth + paddingWidth;
        return (mode == MeasureSpec.AT_MOST) ? Math.min(desiredSize, size) : desiredSize;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY)
            return size;

        int contentHeight = (int) (2 * radius);
        int paddingHeight = (int) (getPaddingBottom() + getPaddingTop());

        int desiredSize = contentHeight + paddingHeight;
        // The desired height is one diameter plus vertical padding, then doubled. With radius 10
        // and no padding, it asks for 40, capped at the available size under AT_MOST.
        int doubled = desiredSize * 2;
        return (mode == MeasureSpec.AT_MOST ? Math.min(doubled, size) : doubled);
    }
}
