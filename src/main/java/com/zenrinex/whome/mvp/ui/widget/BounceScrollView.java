/*
 * ScrollView that lets its first child be dragged past the top or bottom edge and springs it back
 * on release. Each layout records the child's resting bounds. While a move exceeds the touch slop
 * and the content cannot scroll further that way, the child is laid out shifted by 30% of the
 * finger travel; on finger up it is put back at the recorded bounds with a short translate
 * animation. A child's request to stop interception is remembered until the next touch down.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.TranslateAnimation;

/**
 * 弹性ScrollView
 */
public class BounceScrollView extends RichScrollView {
    private static final float DRAG_FACTOR = 0.3f;
    private static final int ANIMATION_DURATION_MS = 250;
    private final Rect originalBounds = new Rect();
    private int touchSlop = 0;
    private float lastTouchY = 0.0f;
    private boolean bouncing = false;
    private boolean disallowIntercept = false;
    private View contentView = null;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 关闭系统的越界滚动效果（Overscroll effect）
        setOverScrollMode(OVER_SCROLL_NEVER);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The minimum finger travel, in pixels, before a move counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public BounceScrollView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is tracked, and only when it comes from XML inflation. A view built
        // in code has contentView null and behaves like a plain scroll view.
        if (getChildCount() > 0)
            contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (contentView != null) {
            int left = contentView.getLeft();
            int top = contentView.getTop();
            int right = contentView.getRight();
            int bottom = contentView.getBottom();

            // Refreshed on every layout. Both the drag offset and the spring-back are measured
            // from these bounds.
            originalBounds.set(left, top, right, bottom);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // Stored here so onInterceptTouchEvent can honor the request for the rest of the gesture.
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disallowIntercept)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null)
            return super.dispatchTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Bounce to origin
                if (bouncing) {
                    // The child is laid out back at its origin at once. The 250 ms animation only
                    // changes how it is drawn, from the dragged top toward the original top.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(),
                            originalBounds.top);
                    animation.setDuration(ANIMATION_DURATION_MS);
                    contentView.startAnimation(animation);
                    contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right,originalBounds.bottom);
                    bouncing = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                // A child's disallow request lasts one gesture, as ViewGroup's own flag does.
                disallowIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the touch-down point, so the shift follows total travel: 100 px
                // downward gives a 30 px shift. A downward move (positive) checks whether the
                // content can scroll up (-1), and the reverse for upward moves.
                int diffY = (int) (ev.getY() - lastTouchY);
                if (Math.abs(diffY) > touchSlop && !canScrollVertically(diffY > 0 ? -1 : 1)) {
                    // If move distance is greater than touch slop and the content can't scroll
                    // that way, it is at its edge: we treat as a dragging.
                    int newTop = (int) (diffY * DRAG_FACTOR);
                    // Move content view.
                    contentView.layout(originalBounds.left, originalBounds.top + newTop, originalBounds.right,
                            originalBounds.bottom + newTop);
                    bouncing = true;
                }
                break;
        }

        // Always forwarded, so normal scrolling continues alongside the drag.
        return super.dispatchTouchEvent(ev);
    }
}
