/*
 * Connects GuideActivity's banner, indicator and start-button fields to their views and routes
 * start-button clicks to onStartClick. The view found for the button is kept in clickView so that
 * unbind can detach its listener. unbind also nulls the fields and refuses a second call.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.BannerIndicator;
import com.zenrinex.whome.mvp.ui.widget.BannerLayout;

public class GuideActivity_ViewBinding implements Unbinder {

	private GuideActivity activity;
	private View clickView;

	@UiThread
	public GuideActivity_ViewBinding(GuideActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuideActivity_ViewBinding(final GuideActivity target, View source) {
		this.activity = target;

		target.mBannerLayout = Utils
				.findRequiredViewAsType(source, R.id.guide_banner_layout, "field 'mBannerLayout'",
						BannerLayout.class);
		target.mBannerIndicator = Utils
				.findRequiredViewAsType(source, R.id.guide_banner_indicator, "field 'mBannerIndicator'",
						BannerIndicator.class);
		// One lookup serves both the field and the click binding: findRequiredView fails if the id
		// is missing, castView fails if the view is not a TextView, and the message names both
		// uses.
		target.mTvStart = Utils.castView(
				clickView = Utils.findRequiredView(source, R.id.guide_button_next
						, "field 'mTvStart' and method 'onStartClick'")
				, R.id.guide_button_next, "field 'mTvStart'", TextView.class);
		// DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
		// double tap does not run onStartClick twice.
		clickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onStartClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GuideActivity target = this.activity;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		target.mBannerLayout = null;
		target.mBannerIndicator = null;
		target.mTvStart = null;

		// Removing the listener stops the view from calling into the activity after unbind.
		clickView.setOnClickListener(null);
		clickView = null;
	}
}
