/*
 * Looks up the list screen's toolbar button, list, refresh layout and empty view by id, and throws
 * with a descriptive message when one is missing or of the wrong type. unbind clears all four
 * fields again. Only the toolbar button gets a click listener, so only its view is kept for
 * detaching later.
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
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

/**
 * Binds the views of OblatixDeviceListActivity and routes toolbar-button clicks to onAddDeviceClick.
 * The one-argument constructor binds against the window's decor view.
 */
public class OblatixDeviceListActivity_ViewBinding implements Unbinder {
    private OblatixDeviceListActivity target;
    /**
     * Kept so unbind can detach the toolbar button's listener after the fields are cleared.
     */
    private View mBtnAddDeviceView;

    @UiThread
    public OblatixDeviceListActivity_ViewBinding(OblatixDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OblatixDeviceListActivity_ViewBinding(final OblatixDeviceListActivity target, View source) {
        this.target = target;

        // A single lookup serves both the field and the click binding, so its description names
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mBtnAddDevice' and method 'onAddDeviceClick'");
        target.mBtnAddDevice = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mBtnAddDevice'", ImageView.class);
        mBtnAddDeviceView = view;
        // The debounced listener swallows a click that arrives before its posted re-enable, so a
        // double tap starts the QR scan once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddDeviceClick();
            }
        });
        // These three views get no listener; each lookup throws if the id is absent or the view
        // class does not match.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRecycleView'", EmptyRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OblatixDeviceListActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnAddDevice = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mEmptyLayout = null;
        // Detaching the listener releases the activity reference the anonymous listener holds.
        mBtnAddDeviceView.setOnClickListener(null);
        mBtnAddDeviceView = null;
    }
}
