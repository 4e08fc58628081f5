/*
 * Gates the pager's touch handling on one flag: while it is false, neither touch method reaches
 * ViewPager.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 * Swiping is off until setScrollEnable(true).
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, the pager never intercepts, so its children still get their touches.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so a drag cannot start here.
        return scrollEnable && super.onTouchEvent(ev);
    }
}
