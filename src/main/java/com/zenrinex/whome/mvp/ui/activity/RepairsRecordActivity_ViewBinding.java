/*
 * Finds the list, the refresh layout and the empty view of RepairsRecordActivity by their ids and
 * stores them in the activity's fields. unbind clears those fields again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the root it is
 * given. A missing id, or a view of another type, makes the lookup fail with an error that names
 * the field.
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

public class RepairsRecordActivity_ViewBinding implements Unbinder {
  private RepairsRecordActivity target;

  @UiThread
  public RepairsRecordActivity_ViewBinding(RepairsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairsRecordActivity_ViewBinding(RepairsRecordActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairsRecordActivity target = this.target;
    // A second unbind throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
