/*
 * Wires the device-management row holder to its layout: the constructor fills the holder's two
 * view fields from the row view, and unbind clears them again, so each binding lives from
 * construction until a single unbind.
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

public class DeviceManageItemHolder_ViewBinding implements Unbinder {
  private DeviceManageItemHolder target;

  @UiThread
  public DeviceManageItemHolder_ViewBinding(DeviceManageItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageItemHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvArrow = null;
  }
}
