/*
 * Connects WindPanelSimpleItemHolder's five bound fields to views under the row's root for
 * ButterKnife, and unbind clears them. Each lookup fails with IllegalStateException if the id is
 * missing or the view has another type, and a second unbind is rejected the same way.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class WindPanelSimpleItemHolder_ViewBinding implements Unbinder {
  private WindPanelSimpleItemHolder target;

  @UiThread
  public WindPanelSimpleItemHolder_ViewBinding(WindPanelSimpleItemHolder target, View source) {
    this.target = target;

    target.mTvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_wind, "field 'mTvWindSpeed'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'mTvName'", TextView.class);
    target.mTvPanelFilter = Utils.findRequiredViewAsType(source, R.id.tv_panel_filter, "field 'mTvPanelFilter'", TextView.class);
    target.mLayoutWinSpeed = Utils.findRequiredViewAsType(source, R.id.layout_wind_setup, "field 'mLayoutWinSpeed'", LinearLayout.class);
    target.mLlPanelFilter = Utils.findRequiredViewAsType(source, R.id.ll_panel_filter, "field 'mLlPanelFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindPanelSimpleItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated unbind fails fast at the check above.
    this.target = null;

    target.mTvWindSpeed = null;
    target.mTvName = null;
    target.mTvPanelFilter = null;
    target.mLayoutWinSpeed = null;
    target.mLlPanelFilter = null;
  }
}
