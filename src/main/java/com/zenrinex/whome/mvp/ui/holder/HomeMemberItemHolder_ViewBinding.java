/*
 * Attaches the member row holder to its layout: the nickname text, the masked avatar image and the
 * tag image are found by id and assigned to the holder, and unbind nulls them.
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
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class HomeMemberItemHolder_ViewBinding implements Unbinder {
  private HomeMemberItemHolder target;

  @UiThread
  public HomeMemberItemHolder_ViewBinding(HomeMemberItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvName'", TextView.class);
    // The avatar is cast to MaskImageView, so the layout's iv_avatar must be that widget or a
    // subclass, otherwise binding fails.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", MaskImageView.class);
    target.mIvTagMe = Utils.findRequiredViewAsType(source, R.id.iv_tag_me, "field 'mIvTagMe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberItemHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvAvatar = null;
    target.mIvTagMe = null;
  }
}
