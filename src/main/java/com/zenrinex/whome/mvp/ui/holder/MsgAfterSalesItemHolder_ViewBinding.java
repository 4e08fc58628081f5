/*
 * Binds the after-sales message holder to its layout: the constructor fills the time, message,
 * checkbox, title and call-button fields from the row view, and unbind clears the target and those
 * fields, after which the binding cannot be reused.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class MsgAfterSalesItemHolder_ViewBinding implements Unbinder {
  private MsgAfterSalesItemHolder target;

  @UiThread
  public MsgAfterSalesItemHolder_ViewBinding(MsgAfterSalesItemHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_msg_item_checkbox, "field 'mIvCheckBox'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
    // The call button must be an ImageButton in the layout; a missing id or another view type
    // fails here when the row is bound.
    target.mBtnPhoneCall = Utils.findRequiredViewAsType(source, R.id.btn_phone_call, "field 'mBtnPhoneCall'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAfterSalesItemHolder target = this.target;
    // target doubles as the bound flag; a repeated unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvMsg = null;
    target.mIvCheckBox = null;
    target.mTvTitle = null;
    target.mBtnPhoneCall = null;
  }
}
