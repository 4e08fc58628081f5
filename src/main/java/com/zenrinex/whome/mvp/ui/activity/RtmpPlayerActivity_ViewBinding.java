/*
 * Finds the player, the toolbar, the title text and the zoom-back button of RtmpPlayerActivity by
 * id and assigns them to the activity's fields. Clicks on the zoom-back button are routed to
 * onZoomInBackClick. The button's view is kept so that unbind can remove its click listener as
 * well as clear the fields. A missing or mistyped view makes the lookup fail with an error naming
 * the field, and calling unbind twice throws.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl7.player.media.IjkPlayerView;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;

public class RtmpPlayerActivity_ViewBinding implements Unbinder {
  private RtmpPlayerActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View viewZoomInBack;

  @UiThread
  public RtmpPlayerActivity_ViewBinding(RtmpPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RtmpPlayerActivity_ViewBinding(final RtmpPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", IjkPlayerView.class);
    target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", AutoToolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first, because it serves both the field and the click handler, then
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ib_monitor_zoom_in_back, "field 'mIbZoomInBack' and method 'onZoomInBackClick'");
    target.mIbZoomInBack = Utils.castView(view, R.id.ib_monitor_zoom_in_back, "field 'mIbZoomInBack'", ImageView.class);
    viewZoomInBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid repeated taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomInBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RtmpPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mAutoToolbar = null;
    target.mTvTitle = null;
    target.mIbZoomInBack = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the finished activity.
    viewZoomInBack.setOnClickListener(null);
    viewZoomInBack = null;
  }
}
