/*
 * Connects the time, checkbox and title views of a MsgDeviceWarnItemHolder to its fields, looking
 * each up in the source view. unbind detaches the holder and clears those three fields.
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

public class MsgDeviceWarnItemHolder_ViewBinding implements Unbinder {
  private MsgDeviceWarnItemHolder target;

  @UiThread
  public MsgDeviceWarnItemHolder_ViewBinding(MsgDeviceWarnItemHolder target, View source) {
    this.target = target;

    // Each lookup fails fast: a missing id or a view of the wrong class throws, naming the field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvTime'", TextView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_msg_item_checkbox, "field 'mIvCheckBox'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDeviceWarnItemHolder target = this.target;
    // target is checked and nulled before the fields are cleared, so calling unbind twice throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mIvCheckBox = null;
    target.mTvTitle = null;
  }
}
