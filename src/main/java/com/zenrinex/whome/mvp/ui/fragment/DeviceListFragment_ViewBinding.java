/*
 * Binds DeviceListFragment's four view fields and sends clicks on the room header and the voice
 * icon to its onRoomChangeClick and onAimeeClick. unbind nulls the fields, detaches both click
 * listeners, and may run only once.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; aimeeView serves the same
   * purpose.
   */
  private View roomLayoutView;

  private View aimeeView;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    // view is reused for both clickable lookups, and each result is saved to its own field before
    // it is overwritten.
    View view;
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mRoomName'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_room, "method 'onRoomChangeClick'");
    roomLayoutView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoomChangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aimee, "method 'onAimeeClick'");
    aimeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAimeeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of removing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomName = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;

    roomLayoutView.setOnClickListener(null);
    roomLayoutView = null;
    aimeeView.setOnClickListener(null);
    aimeeView = null;
  }
}
