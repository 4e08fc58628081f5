/*
 * EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the field when a touch is released over that icon. Visibility is recomputed on
 * every text change and every focus change. The icon and its bounds come from styled attributes,
 * so the one-argument constructor leaves no icon.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenrinex.whome.R;

/**
 * 带清除按钮的输入框
 */
public class ClearEditText extends EditText {
    private Drawable clearIcon;
    private int iconLeft, iconTop, iconRight, iconBottom;
    private int iconResId;
    private final Context context;

    public ClearEditText(Context context) {
        super(context);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Index 4 picks the drawable, and indices 2, 3, 1 and 0 give the left, top, right and
        // bottom bounds. By default the icon is an 18dp square at the origin.
        iconResId = a.getResourceId(4, R.drawable.clear_edit_delete_selector);
        clearIcon = ContextCompat.getDrawable(context, iconResId);
        iconLeft = a.getDimensionPixelSize(2, 0);
        iconTop = a.getDimensionPixelSize(3, 0);
        iconRight = a.getDimensionPixelSize(1, dpToPx(18));
        iconBottom = a.getDimensionPixelSize(0, dpToPx(18));
        // Bounds must be set here because setCompoundDrawables draws the drawable with its
        // existing bounds.
        clearIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        a.recycle();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        boolean isVisible = (hasFocus() && text.length() > 0);
        setDeleteViewVisible(isVisible);
    }

    private void setDeleteViewVisible(boolean visible) {
        // Only the right drawable slot is set. Any left, top or bottom drawables are cleared each
        // time.
        setCompoundDrawables(null, null, visible ? clearIcon : null, null);
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteViewVisible(focused && (length() > 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Compares by identity against the right drawable, so a touch does nothing while the icon
        // is hidden.
        if ((action == MotionEvent.ACTION_UP) && (clearIcon != null)
                && (getCompoundDrawables()[2] == clearIcon)) {
            // Only the horizontal position is checked: width 300, right padding 10 and a 54 px
            // icon give a hit zone of x 236 to 290.
            int right = getWidth() - getPaddingRight();
            int left = right - clearIcon.getBounds().width();

            if ((event.getX() <= right) && (event.getX() >= left)) {
                setText("");
            }
        }

        // Always passed to super, so cursor placement and focus handling still run.
        return super.onTouchEvent(event);
    }

    /**
     * dp转pix
     * @param dp
     * @return pix
     */
    public int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 18dp at density 3 gives 54.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * pix转dp
     * @param pix
     * @return dp
     */
    public int pxToDp(float pix) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pix / scale + 0.5f);
    }
}
