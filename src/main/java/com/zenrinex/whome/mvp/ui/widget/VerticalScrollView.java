/*
 * Takes over a touch stream from the children once the finger, measured from its down point, has
 * moved vertically more than 100 px further than horizontally; in every other case the
 * ScrollView's own interception decides.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private float downX = 0;
    private float downY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float moveX = ev.getX();
        float moveY = ev.getY();
        // getAction is not masked, so secondary-pointer events carry index bits and fall to
        // default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                float absMoveX = Math.abs(moveX - downX);
                float absMoveY = Math.abs(moveY - downY);
                // 纵向移动明显大于横向移动时拦截事件
                if (absMoveY - absMoveX > 100) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
