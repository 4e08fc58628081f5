/*
 * Connects the settings screen's two text views and six clickable rows to the activity. The
 * constructor finds each view in the given root, assigns the text views to the activity's fields,
 * and gives each row a click listener that calls the matching on...Click method. The row views are
 * kept so that unbind can detach those listeners. unbind may run at most once; it nulls the
 * activity's fields, removes every row listener and drops the stored views.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewMsgNotify;

  private View viewEvaluate;

  private View viewFeedback;

  private View viewCleanCache;

  private View viewAbout;

  private View viewLogout;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window through its decor view, so every id below must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view found is not a TextView.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_settings_version, "field 'mTvVersion'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_settings_clean_cache_size, "field 'mTvCacheSize'", TextView.class);
    // The row is required even though no field holds it; a missing layout id throws here.
    view = Utils.findRequiredView(source, R.id.layout_settings_msg_notify, "method 'onMsgNotifyClick'");
    viewMsgNotify = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgNotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_evaluate, "method 'onEvaluateClick'");
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvaluateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_feedback, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_clean_cache, "method 'onCleanCacheClick'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_about, "method 'onAboutClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_logout, "method 'onLogoutClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvCacheSize = null;

    // Removing each listener means the row views no longer reach the activity after unbinding.
    viewMsgNotify.setOnClickListener(null);
    viewMsgNotify = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
