/*
 * Binds the name text, arrow image and root layout of a SecurityChildItemHolder to views in its
 * row, and clears them on unbind. The lookups run once, in the constructor on the UI thread.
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

public class SecurityChildItemHolder_ViewBinding implements Unbinder {
  private SecurityChildItemHolder target;

  @UiThread
  public SecurityChildItemHolder_ViewBinding(SecurityChildItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has a
    // different type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'mLayoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityChildItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvArrow = null;
    target.mLayoutRoot = null;
  }
}
