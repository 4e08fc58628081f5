/*
 * Assigns the name text view of a MsgCategoryItemHolder from the source view when it is built.
 * unbind sets that field back to null, and it can run only once per binding.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class MsgCategoryItemHolder_ViewBinding implements Unbinder {
  private MsgCategoryItemHolder target;

  @UiThread
  public MsgCategoryItemHolder_ViewBinding(MsgCategoryItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCategoryItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
