/*
 * Copies the views of the connecting screen's layout into the activity's fields and makes the next
 * button call onFinishClick, and unbind undoes both. The one-argument constructor looks the views
 * up under the window's decor view. So it must run after the layout has been set, because
 * findRequiredView fails on a missing id. unbind may be called only once per binding.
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

public class OblatixWifiConnectingActivity_ViewBinding implements Unbinder {
  private OblatixWifiConnectingActivity target;

  private View viewBtnNext;

  @UiThread
  public OblatixWifiConnectingActivity_ViewBinding(OblatixWifiConnectingActivity target) {
    // The decor view is the window's root, so every id in the content layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OblatixWifiConnectingActivity_ViewBinding(final OblatixWifiConnectingActivity target, View source) {
    this.target = target;

    View view;
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mTvWifi'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    // The button's view is also kept in viewBtnNext so that unbind can later detach the listener
    // attached below.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnFinish' and method 'onFinishClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_next, "field 'mBtnFinish'", Button.class);
    viewBtnNext = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
    // onFinishClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixWifiConnectingActivity target = this.target;
    // The cleared target marks the binding as spent, so a second call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAnimation = null;
    target.mTvCountDown = null;
    target.mTvWifi = null;
    target.mTvRegister = null;
    target.mTvBind = null;
    target.mBtnFinish = null;

    // Clearing the listener releases the anonymous class, which holds a reference to the target
    // activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
