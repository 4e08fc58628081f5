/*
 * Binds the toolbar button, the list, the refresh layout and the empty view of MyHomeActivity,
 * routes the button's clicks to onAddClick, and undoes both in unbind.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;

public class MyHomeActivity_ViewBinding implements Unbinder {
    private MyHomeActivity target;

    /**
     * Keeps the clicked view so that unbind can remove the listener from that same object.
     */
    private View mBtnAddView;

    @UiThread
    public MyHomeActivity_ViewBinding(MyHomeActivity target) {
        // The decor view is the root of every lookup, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomeActivity_ViewBinding(final MyHomeActivity target, View source) {
        this.target = target;

        View view;
        // The view is first found untyped so that the same object can be cast into the field and
        // also given the listener. The quoted text names both the field and the method for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mBtnAdd' and method 'onAddClick'");
        target.mBtnAdd = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mBtnAdd'", ImageView.class);
        mBtnAddView = view;
        // The debouncing listener drops clicks that follow too quickly on another, so rapid
        // repeated taps do not each call onAddClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View success) {
                target.onAddClick();
            }
        });
        // Each lookup throws if its id is missing or the view has the wrong type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'mRecycleView'", EmptySwapRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomeActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAdd = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mEmptyLayout = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        mBtnAddView.setOnClickListener(null);
        mBtnAddView = null;
    }
}
