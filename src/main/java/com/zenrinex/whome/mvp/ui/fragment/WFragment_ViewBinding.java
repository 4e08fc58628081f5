/*
 * Binds a WFragment's fields to views found in its inflated layout and wires four click targets to
 * the fragment's handlers, using Butter Knife's Unbinder. The constructor looks up every view by
 * id and fails if one is missing or of the wrong type. It keeps the clickable views in its own
 * fields. unbind must then run once, after the views are no longer needed: it nulls the fragment's
 * view fields and detaches every listener.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.littlejie.circleprogress.CircleProgress;
import com.zenrinex.indicator.PagerSlidingTabStrip;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.GradationScrollView;
import com.zenrinex.whome.mvp.ui.widget.NoScrollViewPager;
import com.zenrinex.whome.mvp.ui.widget.ScrollViewContainer;

public class WFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private WFragment target;

    /**
     * Views kept only so unbind can remove their listeners; two of them, scene mode and QR scan,
     * have no matching fragment field.
     */
    private View workModeView;
    private View circleProgressView;
    private View sceneModeView;
    private View qrScanView;

    @UiThread
    public WFragment_ViewBinding(final WFragment target, View source) {
        this.target = target;

        // A reused local for views that need both a field and a click listener, or only a
        // listener.
        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_housename, "field 'mTvHouseName'", TextView.class);
        target.mTvSceneMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_mode, "field 'mTvSceneMode'", TextView.class);
        target.mIvSceneMode = Utils.findRequiredViewAsType(source, R.id.iv_scene_mode, "field 'mIvSceneMode'", ImageView.class);
        // Looked up untyped first so the same view can be cast for the field and also given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_work_mode, "field 'mIvWorkMode' and method 'onWorkModeClick'");
        target.mIvWorkMode = Utils.castView(view, R.id.iv_work_mode, "field 'mIvWorkMode'", ImageView.class);
        workModeView = view;
        // The debouncing listener drops a second click that comes too fast after the first, so
        // onWorkModeClick runs at most once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWorkModeClick();
            }
        });
        target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        target.mTvHumi = Utils.findRequiredViewAsType(source, R.id.tv_humi, "field 'mTvHumi'", TextView.class);
        target.mTvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_w_pm25, "field 'mTvPm25'", TextView.class);
        target.mLayoutCo2 = Utils.findRequiredViewAsType(source, R.id.layout_co2, "field 'mLayoutCo2'", LinearLayout.class);
        target.mTvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_w_co2, "field 'mTvCo2'", TextView.class);
        target.mLayoutVoc = Utils.findRequiredViewAsType(source, R.id.layout_voc, "field 'mLayoutVoc'", LinearLayout.class);
        target.mTvVoc = Utils.findRequiredViewAsType(source, R.id.tv_w_voc, "field 'mTvVoc'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", GradationScrollView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mContainer'", ScrollViewContainer.class);
        // Left as a plain View with no cast, since the field's type needs nothing more specific.
        target.mViewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPageIndicator'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_w_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        // The circle progress view also calls onWorkModeClick, so tapping it or the work mode icon
        // leads to the same handler.
        view = Utils.findRequiredView(source, R.id.circle_progress, "field 'mCircleProgress' and method 'onWorkModeClick'");
        target.mCircleProgress = Utils.castView(view, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
        circleProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWorkModeClick();
            }
        });
        target.mTvDeviceError = Utils.findRequiredViewAsType(source, R.id.tv_device_error, "field 'mTvDeviceError'", TextView.class);
        // Only a click handler is bound here; the fragment gets no field for the scene mode
        // layout.
        view = Utils.findRequiredView(source, R.id.layout_scene_mode, "method 'onSceneModeClick'");
        sceneModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSceneModeClick();
            }
        });
        // The QR icon is likewise bound only to onQrCodeClick, with no field, but its view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_qr_san, "method 'onQrCodeClick'");
        qrScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQrCodeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WFragment target = this.target;
        // A second unbind throws rather than nulling fields twice, because target was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer points at the fragment once
        // unbinding starts.
        this.target = null;

        target.mTvHouseName = null;
        target.mTvSceneMode = null;
        target.mIvSceneMode = null;
        target.mIvWorkMode = null;
        target.mTvTemp = null;
        target.mTvHumi = null;
        target.mTvPm25 = null;
        target.mLayoutCo2 = null;
        target.mTvCo2 = null;
        target.mLayoutVoc = null;
        target.mTvVoc = null;
        target.mScrollView = null;
        target.mContainer = null;
        target.mViewCover = null;
        target.mPageIndicator = null;
        target.mViewPager = null;
        target.mRefreshLayout = null;
        target.mCircleProgress = null;
        target.mTvDeviceError = null;

        // Each anonymous listener holds the fragment through target, so detaching them keeps views
        // that outlive the fragment from keeping it alive.
        workModeView.setOnClickListener(null);
        workModeView = null;
        circleProgressView.setOnClickListener(null);
        circleProgressView = null;
        sceneModeView.setOnClickListener(null);
        sceneModeView = null;
        qrScanView.setOnClickListener(null);
        qrScanView = null;
    }
}
