/*
 * Draws a circle as wide as the view, filled by a wave whose level follows a progress of 0 to 100,
 * with a border and a centred percentage label. Colours, sizes and the starting progress are read
 * from XML attributes once in the constructor and baked into the paints; the two paths are created
 * on the first draw. Touches inside the circle, with a 10 dp margin, set progress from their
 * height in the view and report it to a listener. Lifting the finger reports the chosen value.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zenrinex.whome.R;

public class WaveProgressView extends View {
    private static final int MAX_PROGRESS = 100;
    /**
     * Defaults in dp for the wave height and stroke width, and in sp for the text size.
     */
    private static final int DEFAULT_WAVE_HEIGHT = 5;
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_STROKE_WIDTH = 2;
    /**
     * Recomputed as half the width on each draw; the touch test uses the value from the last draw.
     */
    private int radius;
    private int textColor;
    private int waveColor;
    private int borderColor;
    private int borderWidth;
    private int waveHeight;
    private int textSize;
    /**
     * setProgress keeps it in 0..100; the XML value is stored as read.
     */
    private int progress;
    private boolean textHidden;
    private Paint borderPaint;
    private Paint wavePaint;
    private Paint textPaint;
    private Path wavePath;
    private Path clipPath;
    private int viewWidth;
    private Rect textBounds;
    private final boolean animationEnabled = false;
    private ValueAnimator waveAnimator;
    /**
     * Shifts the wave start right by this many pixels; the pattern repeats every viewWidth, so 0
     * to viewWidth covers one full cycle.
     */
    private int waveOffset = 0;
    private boolean running = false;

    public WaveProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);

        initPaints();
    }

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context) {
        this(context, null);
    }

    /**
     * Plain Euclidean distance; each difference is squared, so its sign has no effect, e.g. (0,0)
     * to (3,4) gives 5.
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        float x = x1 > x2 ? x1-x2 : x2-x1;
        float y = y1 > y2 ? y2-y1 : y2-y1;
        return Math.sqrt(x * x + y * y);
    }

    private void readAttributes(AttributeSet attrs) {
        // Values are read by position in the generated WaveProgressView styleable array, so each
        // index must match the attribute order there.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        textColor = a.getColor(4, Color.BLACK);
        waveColor = a.getColor(6, Color.RED);
        borderColor = a.getColor(0, Color.RED);
        borderWidth = a.getDimensionPixelSize(1, dp2px(DEFAULT_STROKE_WIDTH));
        textSize = a.getDimensionPixelSize(5, sp2px(DEFAULT_TEXT_SIZE));
        waveHeight = a.getDimensionPixelSize(7, dp2px(DEFAULT_WAVE_HEIGHT));
        progress = a.getInteger(3, 0);
        textHidden = a.getBoolean(2, false);
        a.recycle();
    }

    private void ensurePaths() {
        if (wavePath == null) {
            wavePath = new Path();
        }
        // The clip circle is built only once, from the radius at the first draw, so a later size
        // change keeps the first circle.
        if (clipPath == null) {
            clipPath = new Path();
            // 圆形裁剪区域
            clipPath.addCircle(radius, radius, radius, Path.Direction.CCW);
        }
    }

    private void initPaints() {
        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        radius = viewWidth / 2;

        // wavePath 和 clipPath 是需要的时候才生成的
        ensurePaths();

        // 先画水波，再画边框，再画文字
        // 画水波--wavePath
        // 重置水波路径，并移动到画波浪的起始位置
        wavePath.reset();
        // Starts one width left of the view so that, shifted by up to a width, the wave still
        // covers the whole circle.
        wavePath.moveTo(-viewWidth + waveOffset, getWaveY());
        // 下面是4段波浪，每段由两条二阶贝塞尔曲线组成
        for (int i = -viewWidth; i < viewWidth * 3; i += viewWidth) {
            wavePath.rQuadTo(viewWidth / 4, waveHeight, viewWidth / 2, 0);
            wavePath.rQuadTo(viewWidth / 4, -waveHeight, viewWidth / 2, 0);
        }
        // 连到右下角，再连到左下角，闭合出填充区域
        wavePath.lineTo(viewWidth, viewWidth);
        wavePath.lineTo(0, getHeight());
        // Closing back to the start encloses the area under the wave, which the fill paints.
        wavePath.close();
        // 对 canvas 应用 clipPath 剪切圆外的区域，clip 之后的路径就只会画在圆内部
        canvas.clipPath(clipPath);
        // 最后画路径--wavePath
        canvas.drawPath(wavePath, wavePaint);

        // 画边框
        canvas.drawCircle(radius,radius, radius, borderPaint);

        // 画文字
        String text = progress + "%";
        // An empty string has empty bounds, so nothing is drawn.
        if (textHidden) {
            text = "";
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the label: with radius 100 and text 60 px wide, x is 70; the baseline sits half
        // the text height below the centre so the glyphs straddle the middle.
        canvas.drawText(text,radius - textBounds.width() / 2, radius + textBounds.height() / 2,
                textPaint);
    }

    /**
     * Maps progress to a y measured down from the top of the square: width 200 and progress 30
     * give offset 60 and y 140; progress 0 gives 200, and 100 or more gives 0, the top.
     */
    private int getWaveY() {
        // 计算水位对应的 canvas 的坐标位置
        float percent = (progress * 1.0f / MAX_PROGRESS * 1.0f);
        if (percent >= 1.0f) {
            return 0;
        } else {
            int offset = (int) (viewWidth * percent);
            return viewWidth - offset;
        }
    }

    // 为 view 添加波动动画
    private void startWaveAnimation() {
        waveAnimator = ValueAnimator.ofInt(0, viewWidth);
        waveAnimator.setDuration(2000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新波形初始位置
                waveOffset = (Integer) animation.getAnimatedValue();
                // 刷新 view
                postInvalidate();
            }
        });
        waveAnimator.start();
    }

    /**
     * Like the other setters below, this changes the paint only, so the new look shows at the next
     * redraw.
     */
    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
    }

    public void setWaveColor(int waveColor) {
        wavePaint.setColor(waveColor);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setTextHidden(boolean textHidden) {
        this.textHidden = textHidden;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamps, so 150 becomes 100 and -5 becomes 0; postInvalidate lets this be called from any
     * thread.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > MAX_PROGRESS) {
            this.progress = MAX_PROGRESS;
        } else {
            this.progress = progress;
        }

        postInvalidate();
    }

    /**
     * Truncates to whole pixels, as sp2px does.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * Returning true keeps every event of the gesture coming here. On down, the parent is asked
     * not to intercept, so an enclosing scroll view cannot take over the drag; on up, that is
     * allowed again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                updateProgressFromTouch(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                updateProgressFromTouch(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (progressListener != null) {
                    // Reported on every release with the current progress, even when no touch fell
                    // inside the circle.
                    progressListener.onProgressChosen(this, getProgress());
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                break;
            default:
                break;
        }

        return true;
    }

    private void updateProgressFromTouch(float x, float y) {
        // Only points within radius + 10 dp of the centre count. Progress runs from 100 at the top
        // to 0 at the bottom: height 200 and y 50 give 150 * 100 / 200 = 75.
        if (distance(x, y, getWidth() / 2, getHeight() /2) <= radius + dp2px(10)) {
            int progress = (int) ((getHeight() - y) * 100 / getHeight());
            setProgress(progress);
            // The listener gets the value before clamping, which can lie a little outside 0..100
            // within the margin.
            if (progressListener != null) {
                progressListener.onProgressChanged(this, progress);
            }
        }
    }

    public void setOnProgressChangeListener(OnProgressChangeListener l) {
        this.progressListener = l;
    }

    private OnProgressChangeListener progressListener;
    public interface OnProgressChangeListener {
        /**
         * onProgressChosen fires on release; onProgressChanged fires on each accepted down or
         * move.
         */
        void onProgressChosen(WaveProgressView waveProgressView, int progress);
        void onProgressChanged(WaveProgressView waveProgressView, int progress);
    }
}
