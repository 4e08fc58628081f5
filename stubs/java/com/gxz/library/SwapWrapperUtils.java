// Stand-in for the swipe-menu RecyclerView library (com.gxz.library) SwapWrapperUtils: builds a row as its inflated content plus a swipe menu.
package com.gxz.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.gxz.library.view.SwipeMenuLayout;
import com.gxz.library.view.SwipeMenuView;

public class SwapWrapperUtils {
    public static View wrap(ViewGroup parent, int layoutId, SwipeMenuView menuView,
                            Interpolator closeInterpolator, Interpolator openInterpolator) {
        View content = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SwipeMenuLayout(content, menuView, closeInterpolator, openInterpolator);
    }
}
