/*
 * Binds the name text view and the switch image of a MsgNotifyItemHolder from the source view into
 * its fields. unbind nulls them after detaching the holder, and it is allowed only once per
 * binding.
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

public class MsgNotifyItemHolder_ViewBinding implements Unbinder {
  private MsgNotifyItemHolder target;

  @UiThread
  public MsgNotifyItemHolder_ViewBinding(MsgNotifyItemHolder target, View source) {
    this.target = target;

    // Both views are required: if either id is absent or has the wrong class, building the binding
    // throws with the field name.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'mTvName'", TextView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_msg_switch, "field 'mIvSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotifyItemHolder target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvSwitch = null;
  }
}
