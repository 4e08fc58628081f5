// Stand-in for the swipe-menu RecyclerView library (com.gxz.library) SwipeMenuView: the row of menu buttons behind a swiped row.
package com.gxz.library.view;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gxz.library.bean.SwipeMenu;
import com.gxz.library.bean.SwipeMenuItem;

public class SwipeMenuView extends LinearLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final SwipeMenu mMenu;
    private OnMenuItemClickListener mListener;

    public SwipeMenuView(SwipeMenu menu) {
        super(menu.getContext());
        mMenu = menu;
        setOrientation(HORIZONTAL);
        int index = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addItem(item, index++);
        }
    }

    private void addItem(SwipeMenuItem item, final int index) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(item.getTitle());
        button.setTextColor(item.getTitleColor());
        if (item.getTitleSize() > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
        }
        button.setBackground(item.getBackground());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMenuItemClick(getPosition(), mMenu, index);
                }
            }
        });
        addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
    }

    /** Adapter position of the row this menu belongs to, or NO_POSITION. */
    private int getPosition() {
        View child = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        return parent instanceof RecyclerView
                ? ((RecyclerView) parent).getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }
}
