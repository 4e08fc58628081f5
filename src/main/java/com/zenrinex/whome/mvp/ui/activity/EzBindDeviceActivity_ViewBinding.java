/*
 * Attaches EzBindDeviceActivity's view fields and two button handlers to views under a root view,
 * and reverses this in unbind. The constructor resolves every required id and assigns the toolbar
 * button, images, labels, list, empty layout, unbind layout and picker frame to the activity. It
 * wires debouncing click listeners from the toolbar button to onOkBtnClick and from the unbind
 * layout to onUnBindBtnClick. Only those two views are kept, because only they carry listeners
 * that unbind must remove.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.RoundImageView;

public class EzBindDeviceActivity_ViewBinding implements Unbinder {
  private EzBindDeviceActivity target;

  private View viewToolbarRightBtn;

  private View viewUnbindBtn;

  @UiThread
  public EzBindDeviceActivity_ViewBinding(EzBindDeviceActivity target) {
    // Binds against the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzBindDeviceActivity_ViewBinding(final EzBindDeviceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvOkBtn' and method 'onOkBtnClick'");
    target.mTvOkBtn = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvOkBtn'", TextView.class);
    viewToolbarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkBtnClick();
      }
    });
    target.mIvDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvDevice'", RoundImageView.class);
    // mIvBindDevice is bound and later cleared like the others, though it has no listener.
    target.mIvBindDevice = Utils.findRequiredViewAsType(source, R.id.iv_bind_device, "field 'mIvBindDevice'", RoundImageView.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvBindDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_bind_device_name, "field 'mTvBindDeviceName'", TextView.class);
    // The cast requires the view under this id to be the custom EmptyRecyclerView, not a plain
    // RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRecycleView'", EmptyRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    // The unbind layout is both a field, whose visibility showBindState toggles, and a click
    // source, hence the shared lookup.
    view = Utils.findRequiredView(source, R.id.layout_unbind_btn, "field 'mLayoutUnBindBtn' and method 'onUnBindBtnClick'");
    target.mLayoutUnBindBtn = Utils.castView(view, R.id.layout_unbind_btn, "field 'mLayoutUnBindBtn'", RelativeLayout.class);
    viewUnbindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnBindBtnClick();
      }
    });
    target.mLayoutSelectView = Utils.findRequiredViewAsType(source, R.id.layout_select_view, "field 'mLayoutSelectView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EzBindDeviceActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.mTvOkBtn = null;
    target.mIvDevice = null;
    target.mIvBindDevice = null;
    target.mTvDeviceName = null;
    target.mTvBindDeviceName = null;
    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mLayoutUnBindBtn = null;
    target.mLayoutSelectView = null;

    // Both stored views drop their listeners, which capture the activity, before the references
    // are released.
    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
    viewUnbindBtn.setOnClickListener(null);
    viewUnbindBtn = null;
  }
}
