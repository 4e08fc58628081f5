/*
 * Connects TempPanelItemHolder's fields to the views in its row layout for ButterKnife. The
 * constructor looks up each id under source and casts it to the field's type. unbind nulls the
 * same fields so the holder drops its view references, and a second unbind is rejected.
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

public class TempPanelItemHolder_ViewBinding implements Unbinder {
  private TempPanelItemHolder target;

  @UiThread
  public TempPanelItemHolder_ViewBinding(TempPanelItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field name goes into that message.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.iv_panel_switch, "field 'mSwitch'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'mTvName'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_panel_temp, "field 'mTvTemp'", TextView.class);
    target.mTvHumi = Utils.findRequiredViewAsType(source, R.id.tv_panel_humi, "field 'mTvHumi'", TextView.class);
    target.mTvTempSet = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_temp, "field 'mTvTempSet'", TextView.class);
    target.mTvWindSet = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_wind, "field 'mTvWindSet'", TextView.class);
    target.mLayoutTempSet = Utils.findRequiredViewAsType(source, R.id.layout_temp_setup, "field 'mLayoutTempSet'", LinearLayout.class);
    target.mLayoutWindSet = Utils.findRequiredViewAsType(source, R.id.layout_wind_setup, "field 'mLayoutWindSet'", LinearLayout.class);
    target.mLayoutHeatTypeSet = Utils.findRequiredViewAsType(source, R.id.layout_heat_type, "field 'mLayoutHeatTypeSet'", LinearLayout.class);
    target.mTextHeatType = Utils.findRequiredViewAsType(source, R.id.tv_panel_heat_type, "field 'mTextHeatType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempPanelItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.mSwitch = null;
    target.mTvName = null;
    target.mTvTemp = null;
    target.mTvHumi = null;
    target.mTvTempSet = null;
    target.mTvWindSet = null;
    target.mLayoutTempSet = null;
    target.mLayoutWindSet = null;
    target.mLayoutHeatTypeSet = null;
    target.mTextHeatType = null;
  }
}
