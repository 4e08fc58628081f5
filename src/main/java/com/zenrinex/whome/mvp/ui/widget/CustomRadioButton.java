/*
 * RadioButton that, when gravity is exactly CENTER, moves its left drawable's bounds so the icon
 * and the text are centered together.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * 居中时左侧图标随文字一起居中的RadioButton
 */
public class CustomRadioButton extends RadioButton {
    private static final String TAG = "CustomRadioButton";

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable drawable = getCompoundDrawables()[0];
        if (drawable == null) {
            return;
        }

        int marginLeft = 0;

        // Only an exact CENTER matches. Any other gravity, including CENTER_HORIZONTAL, resets the
        // offset to 0.
        if (getGravity() == Gravity.CENTER) {
            // Center (Horizontal)
            int contentWidth = getWidth();
            int iconWidth = drawable.getIntrinsicWidth();

            // 计算文本宽度
            Paint paint = getPaint();
            String text = getText().toString();
            float textWidth = paint.measureText(text);

            // Centers the combined icon-and-text width: view 300, icon 40 and text 100 give a left
            // margin of 80.
            marginLeft = (int)(contentWidth - iconWidth - textWidth) / 2;
        }
        // Set after super.onDraw has already drawn the icon, so the new bounds apply from the next
        // draw.
        drawable.setBounds(marginLeft, 0, marginLeft + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
