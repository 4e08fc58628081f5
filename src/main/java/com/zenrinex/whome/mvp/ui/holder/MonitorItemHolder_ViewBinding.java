/*
 * Looks up the monitor image and name views of a MonitorItemHolder in the source view and assigns
 * them to its fields. unbind clears both fields.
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

public class MonitorItemHolder_ViewBinding implements Unbinder {
  private MonitorItemHolder target;

  @UiThread
  public MonitorItemHolder_ViewBinding(MonitorItemHolder target, View source) {
    this.target = target;

    // Both ids are required: a missing id or a view of another class throws while the binding is
    // built, naming the field.
    target.mIvMonitor = Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'mIvMonitor'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorItemHolder target = this.target;
    // Nulling target before the fields means a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMonitor = null;
    target.mTvName = null;
  }
}
