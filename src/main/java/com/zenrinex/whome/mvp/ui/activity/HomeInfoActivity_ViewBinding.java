/*
 * Binds HomeInfoActivity's annotated view fields and its three click handlers to views found under
 * a root view, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each required lookup throws if the id is missing or the view has the
 * wrong type, and the description string names the field or method in that error. The three
 * clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class HomeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. A null value here means unbind has already run.
   */
  private HomeInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivAddView;

  private View ivDeviceManageView;

  private View btnSetCurrentView;

  @UiThread
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target) {
    // Binding against the decor view covers every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInfoActivity_ViewBinding(final HomeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used twice: it is cast into the field and also given the
    // click listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mIvAdd' and method 'onAddClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops extra clicks delivered before its reset runs, so a quick
    // double tap calls onAddClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn2, "field 'mIvDeviceManage' and method 'onDeviceManageClick'");
    target.mIvDeviceManage = Utils.castView(view, R.id.iv_toolbar_right_btn2, "field 'mIvDeviceManage'", ImageView.class);
    ivDeviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceManageClick();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", MaskImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", EmptySwapRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set_current, "field 'mBtnSetCurrent' and method 'onSetCurrentClick'");
    target.mBtnSetCurrent = Utils.castView(view, R.id.btn_set_current, "field 'mBtnSetCurrent'", Button.class);
    btnSetCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetCurrentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mIvDeviceManage = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mBtnSetCurrent = null;

    // Listeners are cleared before the references are dropped, because the anonymous listeners
    // capture the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivDeviceManageView.setOnClickListener(null);
    ivDeviceManageView = null;
    btnSetCurrentView.setOnClickListener(null);
    btnSetCurrentView = null;
  }
}
