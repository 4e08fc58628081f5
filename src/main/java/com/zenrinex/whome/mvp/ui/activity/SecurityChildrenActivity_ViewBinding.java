/*
 * Finds the title text, the device list, the empty view and the refresh layout of
 * SecurityChildrenActivity by id and assigns them to the activity's fields. unbind sets those
 * fields back to null. With one argument it searches the activity window's decor view, and with
 * two it searches the root view it is given. A lookup fails with an error naming the field when
 * the id is missing or the view has another type.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class SecurityChildrenActivity_ViewBinding implements Unbinder {
    private SecurityChildrenActivity target;

    @UiThread
    public SecurityChildrenActivity_ViewBinding(SecurityChildrenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityChildrenActivity_ViewBinding(SecurityChildrenActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRecycleView'", EmptyRecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityChildrenActivity target = this.target;
        // target is cleared just below, so a repeated unbind throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycleView = null;
        target.mEmptyLayout = null;
        target.mRefreshLayout = null;
    }
}
