/*
 * Binds GatewayInfoActivity's annotated fields to views found under a source view, hooks up its
 * two click handlers, and undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup throws if no view has that id or the view has the
 * wrong type, and the quoted field description goes into the error. Clicks go through debouncing
 * listeners, so taps in quick succession do not each reach the handler.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class GatewayInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind. A null value marks the bindings as already
	 * cleared.
	 */
	private GatewayInfoActivity target;

	/**
	 * The views that got click listeners are kept so unbind can detach those listeners again.
	 */
	private View settingView;
	private View oneKeySecurityView;

	@UiThread
	public GatewayInfoActivity_ViewBinding(GatewayInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GatewayInfoActivity_ViewBinding(final GatewayInfoActivity target, View source) {
		this.target = target;

		View view;
		target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", AutoToolbar.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
		// The settings button is both a field and a click target. It is looked up once as a plain
		// View, cast for the field, and kept in settingView.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mBtnSetting' and method 'onSettingClick'");
		target.mBtnSetting = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mBtnSetting'", ImageView.class);
		settingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSettingClick();
			}
		});
		target.mBtnAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_add_btn, "field 'mBtnAddDevice'", ImageView.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_relevancy_device_list, "field 'mRecycleView'", EmptyRecyclerView.class);
		target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
		// The one-key security row has no field, only a click handler, so nothing is assigned to
		// target.
		view = Utils.findRequiredView(source, R.id.layout_one_key_security, "method 'onOnKeySecurityClick'");
		oneKeySecurityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onOnKeySecurityClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GatewayInfoActivity target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAutoToolbar = null;
		target.mTvTitle = null;
		target.mBtnSetting = null;
		target.mBtnAddDevice = null;
		target.mRecycleView = null;
		target.mEmptyLayout = null;

		// Detaching the anonymous listeners drops their hold on target. After that, the view
		// references are released.
		settingView.setOnClickListener(null);
		settingView = null;
		oneKeySecurityView.setOnClickListener(null);
		oneKeySecurityView = null;
	}
}
