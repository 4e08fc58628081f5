// Stand-in for the swipe-menu RecyclerView library (com.gxz.library) SwipeMenuItem: one button of a row's swipe menu.
package com.gxz.library.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private final Context mContext;
    private String mTitle;
    private int mTitleColor;
    private int mTitleSize;
    private Drawable mBackground;
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getTitle() {
        return mTitle;
    }

    public SwipeMenuItem setTitle(String title) {
        mTitle = title;
        return this;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public SwipeMenuItem setTitleColor(int titleColor) {
        mTitleColor = titleColor;
        return this;
    }

    /** sp */
    public int getTitleSize() {
        return mTitleSize;
    }

    public SwipeMenuItem setTitleSize(int titleSize) {
        mTitleSize = titleSize;
        return this;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public SwipeMenuItem setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    /** px */
    public int getWidth() {
        return mWidth;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }
}
