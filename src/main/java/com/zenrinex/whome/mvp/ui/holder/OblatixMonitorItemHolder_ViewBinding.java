/*
 * Binds the picture and name views of the monitor row holder by id from its root view, and clears
 * them on unbind.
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

public class OblatixMonitorItemHolder_ViewBinding implements Unbinder {
  private OblatixMonitorItemHolder target;

  @UiThread
  public OblatixMonitorItemHolder_ViewBinding(OblatixMonitorItemHolder target, View source) {
    this.target = target;

    target.mIvMonitor = Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'mIvMonitor'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixMonitorItemHolder target = this.target;
    // Guards against a second unbind. The target is cleared before its fields, so afterwards the
    // binding holds no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMonitor = null;
    target.mTvName = null;
  }
}
