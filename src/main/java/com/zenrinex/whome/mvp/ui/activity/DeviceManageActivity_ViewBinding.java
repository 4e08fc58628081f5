/*
 * Injects the list, refresh layout and empty view into DeviceManageActivity by id from the view
 * tree, failing if any is missing or of the wrong type, and nulls them again in unbind. No
 * listeners are attached here, so unbind only clears fields; a second call throws.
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
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // Uses the window's decor view, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptySwapRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
