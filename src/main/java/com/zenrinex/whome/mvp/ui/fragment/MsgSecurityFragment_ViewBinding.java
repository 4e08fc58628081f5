/*
 * Binds the security message fragment's recycler view and empty-state layout from an inflated
 * view, and nulls those two fields on unbind.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class MsgSecurityFragment_ViewBinding implements Unbinder {
  private MsgSecurityFragment target;

  @UiThread
  public MsgSecurityFragment_ViewBinding(MsgSecurityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it; the quoted field name goes
    // into the exception if the view is missing.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_msg_security, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSecurityFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
  }
}
