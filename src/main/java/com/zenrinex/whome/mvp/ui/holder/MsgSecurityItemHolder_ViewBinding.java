/*
 * Binds the photo, time, checkbox, title and item layout views of a MsgSecurityItemHolder from the
 * source view into its fields. unbind clears all five after detaching the holder, and it can be
 * done once.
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
import com.zenrinex.whome.mvp.ui.widget.OvalImageView;

public class MsgSecurityItemHolder_ViewBinding implements Unbinder {
  private MsgSecurityItemHolder target;

  @UiThread
  public MsgSecurityItemHolder_ViewBinding(MsgSecurityItemHolder target, View source) {
    this.target = target;

    // The photo id must resolve to an OvalImageView, not just any ImageView, or the lookup throws
    // with the field name.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_msg_photo, "field 'mIvPhoto'", OvalImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvTime'", TextView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_msg_item_checkbox, "field 'mIvCheckBox'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
    target.mMsgItem = Utils.findRequiredViewAsType(source, R.id.layout_msg_item, "field 'mMsgItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSecurityItemHolder target = this.target;
    // target is nulled first, so a repeated unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mTvTime = null;
    target.mIvCheckBox = null;
    target.mTvTitle = null;
    target.mMsgItem = null;
  }
}
