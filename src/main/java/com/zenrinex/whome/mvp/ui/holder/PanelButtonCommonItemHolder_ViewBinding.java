/*
 * Binds the icon, name, icon layout and background layout views of a PanelButtonCommonItemHolder
 * from the source view into its fields. unbind detaches the holder and clears the four fields, and
 * it is allowed once.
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

public class PanelButtonCommonItemHolder_ViewBinding implements Unbinder {
  private PanelButtonCommonItemHolder target;

  @UiThread
  public PanelButtonCommonItemHolder_ViewBinding(PanelButtonCommonItemHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_button_name, "field 'mTvName'", TextView.class);
    target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_device_button_icon, "field 'mLayoutIcon'", RelativeLayout.class);
    // The background layout must be a RelativeLayout. A missing id or another class throws while
    // the binding is built, naming the field.
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_device_button_bg, "field 'mLayoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelButtonCommonItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mIcon = null;
    target.mTvName = null;
    target.mLayoutIcon = null;
    target.mLayoutBg = null;
  }
}
