/*
 * Binds the three views of the bind-device list item holder by id from the item's root view.
 * unbind clears them again and may be called only once.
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

public class OblatixBindDeviceItemHolder_ViewBinding implements Unbinder {
  private OblatixBindDeviceItemHolder target;

  @UiThread
  public OblatixBindDeviceItemHolder_ViewBinding(OblatixBindDeviceItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so a
    // layout lacking any of the three ids fails at construction.
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_device_checkbox, "field 'mIvCheckBox'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixBindDeviceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheckBox = null;
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
