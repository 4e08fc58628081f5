/*
 * Attaches the three views MonitorListActivity uses, its recycler view, refresh layout and empty
 * layout, to the activity's fields and clears them again on unbind. No click listeners are
 * installed, so unbind only has fields to null.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class MonitorListActivity_ViewBinding implements Unbinder {
  private MonitorListActivity target;

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_monitor_list, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_monitor_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorListActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
