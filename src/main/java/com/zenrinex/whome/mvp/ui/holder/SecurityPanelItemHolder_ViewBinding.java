/*
 * Connects a SecurityPanelItemHolder's name text, switch label, switch icon and switch layout to
 * views in its row, and releases them on unbind. The constructor must run on the UI thread, and
 * unbind may run only once.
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

public class SecurityPanelItemHolder_ViewBinding implements Unbinder {
  private SecurityPanelItemHolder target;

  @UiThread
  public SecurityPanelItemHolder_ViewBinding(SecurityPanelItemHolder target, View source) {
    this.target = target;

    // Each call throws an exception naming the field if the id is not found in source or the view
    // is of another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    target.mTvSecuritySwitch = Utils.findRequiredViewAsType(source, R.id.tv_panel_security_switch, "field 'mTvSecuritySwitch'", TextView.class);
    target.mIvSecuritySwitch = Utils.findRequiredViewAsType(source, R.id.iv_security_switch, "field 'mIvSecuritySwitch'", ImageView.class);
    target.mLayoutSecuritySwitch = Utils.findRequiredViewAsType(source, R.id.layout_security_switch, "field 'mLayoutSecuritySwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the stored reference can be cleared before the fields
    // are. A second unbind then sees null and throws.
    SecurityPanelItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvSecuritySwitch = null;
    target.mIvSecuritySwitch = null;
    target.mLayoutSecuritySwitch = null;
  }
}
