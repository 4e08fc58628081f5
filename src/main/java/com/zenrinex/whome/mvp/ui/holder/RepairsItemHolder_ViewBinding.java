/*
 * Connects the four TextView fields of a RepairsItemHolder to views in its row and later releases
 * them. The lookup runs once, in the constructor on the UI thread; after unbind the holder's
 * fields are null.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class RepairsItemHolder_ViewBinding implements Unbinder {
  private RepairsItemHolder target;

  @UiThread
  public RepairsItemHolder_ViewBinding(RepairsItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not a TextView.
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_repairs_sn, "field 'mTvSn'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_repairs_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_repairs_principal, "field 'mTvPrincipal'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_repairs_status, "field 'mTvStatus'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSn = null;
    target.mTvCreateTime = null;
    target.mTvPrincipal = null;
    target.mTvStatus = null;
  }
}
