/*
 * Binds the home row holder to its layout: the constructor resolves the name, authority and
 * current-home views from the row and assigns them to the holder's fields, and unbind releases
 * them.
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

public class HomeItemHolder_ViewBinding implements Unbinder {
  private HomeItemHolder target;

  @UiThread
  public HomeItemHolder_ViewBinding(HomeItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvName'", TextView.class);
    target.mTvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_home_authority, "field 'mTvAuthority'", TextView.class);
    target.mIvCurrent = Utils.findRequiredViewAsType(source, R.id.iv_home_current, "field 'mIvCurrent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemHolder target = this.target;
    // target marks a live binding; once cleared, another unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvAuthority = null;
    target.mIvCurrent = null;
  }
}
