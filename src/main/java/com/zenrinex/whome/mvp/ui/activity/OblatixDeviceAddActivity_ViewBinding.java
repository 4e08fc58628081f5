/*
 * Looks up the add screen's views by id and stores them in the activity's fields. Each lookup
 * fails fast when a required view is missing or has the wrong type. btn_next is wired to
 * onNextClick, and unbind undoes all of this. The views must already be in the tree under source
 * when the constructor runs.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

/**
 * Binds the views of OblatixDeviceAddActivity and routes btn_next clicks to onNextClick. The
 * one-argument constructor binds against the window's decor view.
 */
public class OblatixDeviceAddActivity_ViewBinding implements Unbinder {
    private OblatixDeviceAddActivity target;
    /**
     * Kept separately so unbind can remove the click listener after the activity fields are
     * cleared.
     */
    private View mBtnNextView;

    @UiThread
    public OblatixDeviceAddActivity_ViewBinding(OblatixDeviceAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OblatixDeviceAddActivity_ViewBinding(final OblatixDeviceAddActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description when the id is absent or the view is not
        // of the requested class.
        target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.iv_device_name,  "field 'mDeviceName'", TextView.class);
        target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mDeviceIcon'", ImageView.class);
        target.mSearchAnim = Utils.findRequiredViewAsType(source, R.id.search_anim, "field 'mSearchAnim'", ImageView.class);
        // A single lookup serves both the field and the click binding, so its description names
        // both.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        mBtnNextView = view;
        // The debouncing listener ignores a click that arrives before its posted re-enable runs,
        // so a double tap calls onNextClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
        target.mTvStatus  = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OblatixDeviceAddActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDeviceName = null;
        target.mDeviceIcon = null;
        target.mSearchAnim = null;
        target.mBtnNext = null;
        target.mTvStatus = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        mBtnNextView.setOnClickListener(null);
        mBtnNextView = null;
    }
}
