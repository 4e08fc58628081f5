/*
 * Connects the preparation screen's layout to its activity. The constructor finds the "already
 * configured" text view and the next button under the source view, which is the window's decor
 * view when only the activity is passed. It stores the text view in the activity's field and gives
 * both views debounced click listeners that call the activity's handlers. unbind releases the
 * field and the listeners, and it may run only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class OblatixNetConfigPrepareActivity_ViewBinding implements Unbinder {
  private OblatixNetConfigPrepareActivity target;

  private View viewAlreadyConfig;

  private View viewNext;

  @UiThread
  public OblatixNetConfigPrepareActivity_ViewBinding(OblatixNetConfigPrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OblatixNetConfigPrepareActivity_ViewBinding(final OblatixNetConfigPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_already_config, "field 'mTvAlreadConfig' and method 'onAlreadyConfigClick'");
    target.mTvAlreadConfig = Utils.castView(view, R.id.tv_already_config, "field 'mTvAlreadConfig'", TextView.class);
    viewAlreadyConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlreadyConfigClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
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
    OblatixNetConfigPrepareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above rather than working on
    // views that were already released.
    this.target = null;

    target.mTvAlreadConfig = null;

    // The views are held separately from the target so their listeners can still be removed after
    // the activity reference is dropped.
    viewAlreadyConfig.setOnClickListener(null);
    viewAlreadyConfig = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
