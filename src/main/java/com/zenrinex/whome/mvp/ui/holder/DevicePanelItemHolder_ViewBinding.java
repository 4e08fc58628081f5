/*
 * Connects the panel row holder to its layout: the constructor looks up the name text and panel
 * icon by id and stores them in the holder, and unbind nulls them and the target.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class DevicePanelItemHolder_ViewBinding implements Unbinder {
  private DevicePanelItemHolder target;

  @UiThread
  public DevicePanelItemHolder_ViewBinding(DevicePanelItemHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking either id, or holding a view of another type,
    // fails when the binding is built.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    target.mIvPanelIcon = Utils.findRequiredViewAsType(source, R.id.iv_panel_icon, "field 'mIvPanelIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePanelItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvPanelIcon = null;
  }
}
