/*
 * Binds the six views of a HotWaterItemHolder and releases them again. The constructor looks up
 * each id in the source view and stores the view in the matching holder field. unbind detaches the
 * holder and clears the same fields. A binding serves one holder and can be unbound only once.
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

public class HotWaterItemHolder_ViewBinding implements Unbinder {
  private HotWaterItemHolder target;

  @UiThread
  public HotWaterItemHolder_ViewBinding(HotWaterItemHolder target, View source) {
    this.target = target;

    // Each id is required: if it is missing, or its view is of another class, the lookup throws
    // with the quoted field name in the message, so the layout must contain all six.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.iv_panel_switch, "field 'mSwitch'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_panel_temp, "field 'mTvTemp'", TextView.class);
    target.mTvTempSet = Utils.findRequiredViewAsType(source, R.id.tv_panel_set_temp, "field 'mTvTempSet'", TextView.class);
    target.mLayoutTempSet = Utils.findRequiredViewAsType(source, R.id.layout_temp_setup, "field 'mLayoutTempSet'", LinearLayout.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_panel_mode, "field 'mTvMode'", TextView.class);
    target.mLayoutMode = Utils.findRequiredViewAsType(source, R.id.layout_mode, "field 'mLayoutMode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWaterItemHolder target = this.target;
    // target serves as the bound flag: the first unbind nulls it, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mTvTemp = null;
    target.mTvTempSet = null;
    target.mLayoutTempSet = null;
    target.mTvMode = null;
    target.mLayoutMode = null;
  }
}
