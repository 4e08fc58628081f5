/*
 * Binds the icon, name, icon layout and wave progress views of a PanelButtonAdjustLightItemHolder
 * from the source view into its fields. unbind detaches the holder and nulls all four, and it may
 * run only once.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.WaveProgressView;

public class PanelButtonAdjustLightItemHolder_ViewBinding implements Unbinder {
  private PanelButtonAdjustLightItemHolder target;

  @UiThread
  public PanelButtonAdjustLightItemHolder_ViewBinding(PanelButtonAdjustLightItemHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_button_name, "field 'mTvName'", TextView.class);
    target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_device_button_icon, "field 'mLayoutIcon'", RelativeLayout.class);
    // The wave view id must resolve to a WaveProgressView; any other class, or a missing id, makes
    // the lookup throw with the field name.
    target.mWaveProgressView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveProgressView'", WaveProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelButtonAdjustLightItemHolder target = this.target;
    // Because target was nulled by the first unbind, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvName = null;
    target.mLayoutIcon = null;
    target.mWaveProgressView = null;
  }
}
