/*
 * Connects WindPanelItemHolder's bound fields to views under a row's root for ButterKnife, and
 * clears them again on unbind. The constructor must run before the holder's setData, which reads
 * these fields without null checks. The settings, circulation and humidification rows all come
 * from the same source view. unbind may run once, and a second call throws IllegalStateException.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class WindPanelItemHolder_ViewBinding implements Unbinder {
  private WindPanelItemHolder target;

  @UiThread
  public WindPanelItemHolder_ViewBinding(WindPanelItemHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view isn't the requested
    // class, so the layout must contain every one of these ids.
    target.mSwitchDevice = Utils.findRequiredViewAsType(source, R.id.iv_panel_switch, "field 'mSwitchDevice'", ImageView.class);
    target.mSwitchHumidification = Utils.findRequiredViewAsType(source, R.id.iv_humidification, "field 'mSwitchHumidification'", ImageView.class);
    target.mLayoutWorkMode = Utils.findRequiredViewAsType(source, R.id.layout_work_mode, "field 'mLayoutWorkMode'", LinearLayout.class);
    target.mLayoutHumidification = Utils.findRequiredViewAsType(source, R.id.layout_humidification, "field 'mLayoutHumidification'", LinearLayout.class);
    target.mLayoutWinSpeed = Utils.findRequiredViewAsType(source, R.id.layout_wind_setup, "field 'mLayoutWinSpeed'", LinearLayout.class);
    target.mLayoutCirculation = Utils.findRequiredViewAsType(source, R.id.layout_circulation_setup, "field 'mLayoutCirculation'", LinearLayout.class);
    target.mTvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_wind, "field 'mTvWindSpeed'", TextView.class);
    target.mTvCirculation = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_circulation, "field 'mTvCirculation'", TextView.class);
    target.mTvWorkMode = Utils.findRequiredViewAsType(source, R.id.tv_workmode, "field 'mTvWorkMode'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'mTvName'", TextView.class);
    target.mTvPanelFilter = Utils.findRequiredViewAsType(source, R.id.tv_panel_filter, "field 'mTvPanelFilter'", TextView.class);
    target.mLlPanelFilter = Utils.findRequiredViewAsType(source, R.id.ll_panel_filter, "field 'mLlPanelFilter'", LinearLayout.class);
    target.mPanelSettings = Utils.findRequiredViewAsType(source, R.id.layout_settings, "field 'mPanelSettings'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindPanelItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the next unbind fail the check above.
    this.target = null;

    // Once these fields are null, the holder's setData would throw NullPointerException, so an
    // unbound holder must not bind rows.
    target.mSwitchDevice = null;
    target.mSwitchHumidification = null;
    target.mLayoutWorkMode = null;
    target.mLayoutHumidification = null;
    target.mLayoutWinSpeed = null;
    target.mLayoutCirculation = null;
    target.mTvWindSpeed = null;
    target.mTvCirculation = null;
    target.mTvWorkMode = null;
    target.mTvName = null;
    target.mTvPanelFilter = null;
    target.mLlPanelFilter = null;
    target.mPanelSettings = null;
  }
}
