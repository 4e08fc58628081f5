/*
 * CardView whose children get AutoLayout's screen-relative sizing. Children inflated from XML
 * receive AutoFrameLayout layout params, and on each measure pass the helper rescales those
 * children before CardView measures them.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView {
    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    private final AutoLayoutHelper layoutHelper = new AutoLayoutHelper(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview. The adjustment runs before super.onMeasure so that
        // the rescaled params take effect in this same pass.
        if (!isInEditMode())
            layoutHelper.adjustChildren();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
