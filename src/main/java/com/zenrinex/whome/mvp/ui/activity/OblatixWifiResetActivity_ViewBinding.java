/*
 * Finds btn_next in the activity's view tree and forwards its clicks to onNextClick. unbind
 * detaches that listener again and may be called only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

/**
 * Binds the activity's Next button to onNextClick.
 */
public class OblatixWifiResetActivity_ViewBinding implements Unbinder {
  private OblatixWifiResetActivity target;

  private View viewNext;

  @UiThread
  public OblatixWifiResetActivity_ViewBinding(OblatixWifiResetActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OblatixWifiResetActivity_ViewBinding(final OblatixWifiResetActivity target, View source) {
    this.target = target;

    // Throws if the layout has no btn_next; the quoted text names the method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference back to the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
