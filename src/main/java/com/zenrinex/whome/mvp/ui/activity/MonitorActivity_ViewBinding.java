/*
 * Connects MonitorActivity to its layout: the constructor looks up each required view under the
 * given root, stores most of them in the activity's fields and attaches debounced click listeners
 * that forward to the activity's handlers, while unbind reverses all of it. The private View
 * fields keep a reference to each view that received a listener so unbind can detach it after the
 * activity's fields are cleared. Both constructors are meant for the UI thread, and unbind works
 * once per instance; a second call throws.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.oblatix.EZUIPlayer;

public class MonitorActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MonitorActivity target;

  /**
   * Held only so unbind can remove this view's click listener; each View field below plays the
   * same role for one clickable view.
   */
  private View playerView;

  private View settingView;

  private View playView;

  private View soundView;

  private View voiceTalkView;

  private View qualityView;

  private View zoomInBackView;

  private View zoomInPlayView;

  private View zoomInSoundView;

  private View zoomInQualityView;

  private View zoomInView;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener; the description string only
    // appears in the exception thrown when the id is missing or the view has the wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.player_ui, "field 'mEZUIPlayer' and method 'onPlayWindowClick'");
    target.mEZUIPlayer = Utils.castView(view, R.id.player_ui, "field 'mEZUIPlayer'", EZUIPlayer.class);
    playerView = view;
    // The debouncing base class drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayWindowClick();
      }
    });
    // Views with a field but no listener are found and cast in one step and need no entry in
    // unbind's listener section.
    target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", AutoToolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_btn, "field 'mBtnSetting' and method 'onSettingClick'");
    target.mBtnSetting = Utils.castView(view, R.id.iv_toolbar_right_btn, "field 'mBtnSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    target.mLayoutBottomControl = Utils.findRequiredViewAsType(source, R.id.layout_bottom_control, "field 'mLayoutBottomControl'", LinearLayout.class);
    // Play, sound and quality each have a normal button and a zoom-in button bound to one shared
    // handler that receives the clicked view, so that argument is the only way the handler can
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.ib_play, "field 'mIbPlay' and method 'onPlayClick'");
    target.mIbPlay = Utils.castView(view, R.id.ib_play, "field 'mIbPlay'", ImageButton.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sound, "field 'mIbSound' and method 'onSoundClick'");
    target.mIbSound = Utils.castView(view, R.id.ib_sound, "field 'mIbSound'", ImageButton.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_voice_talk, "field 'mIbVoiceTalk' and method 'onVoiceTalkClick'");
    target.mIbVoiceTalk = Utils.castView(view, R.id.ib_voice_talk, "field 'mIbVoiceTalk'", ImageButton.class);
    voiceTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceTalkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality' and method 'onQualityClick'");
    target.mTvQuality = Utils.castView(view, R.id.tv_quality, "field 'mTvQuality'", TextView.class);
    qualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQualityClick(v);
      }
    });
    // The zoom-in controls mirror the bottom bar: back has its own handler, while play, sound and
    // quality reuse the handlers above.
    view = Utils.findRequiredView(source, R.id.ib_monitor_zoom_in_back, "field 'mIbZoomInBack' and method 'onZoomInBackClick'");
    target.mIbZoomInBack = Utils.castView(view, R.id.ib_monitor_zoom_in_back, "field 'mIbZoomInBack'", ImageButton.class);
    zoomInBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomInBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_monitor_zoom_in_play, "field 'mIbZoomInPlay' and method 'onPlayClick'");
    target.mIbZoomInPlay = Utils.castView(view, R.id.ib_monitor_zoom_in_play, "field 'mIbZoomInPlay'", ImageButton.class);
    zoomInPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_monitor_zoom_in_sound, "field 'mIbZoomInSound' and method 'onSoundClick'");
    target.mIbZoomInSound = Utils.castView(view, R.id.ib_monitor_zoom_in_sound, "field 'mIbZoomInSound'", ImageButton.class);
    zoomInSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monitor_zoom_in_quality, "field 'mTvZoomInQuality' and method 'onQualityClick'");
    target.mTvZoomInQuality = Utils.castView(view, R.id.tv_monitor_zoom_in_quality, "field 'mTvZoomInQuality'", TextView.class);
    zoomInQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQualityClick(v);
      }
    });
    // This button gets a listener but no activity field, so unbind nulls no field for it and only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.ib_zoom_in, "method 'onZoomInClick'");
    zoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // Nulling target before anything else makes a second call fail here instead of reaching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.mEZUIPlayer = null;
    target.mAutoToolbar = null;
    target.mTvTitle = null;
    target.mBtnSetting = null;
    target.mLayoutBottomControl = null;
    target.mIbPlay = null;
    target.mIbSound = null;
    target.mIbVoiceTalk = null;
    target.mTvQuality = null;
    target.mIbZoomInBack = null;
    target.mIbZoomInPlay = null;
    target.mIbZoomInSound = null;
    target.mTvZoomInQuality = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // on to it.
    playerView.setOnClickListener(null);
    playerView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    playView.setOnClickListener(null);
    playView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    voiceTalkView.setOnClickListener(null);
    voiceTalkView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    zoomInBackView.setOnClickListener(null);
    zoomInBackView = null;
    zoomInPlayView.setOnClickListener(null);
    zoomInPlayView = null;
    zoomInSoundView.setOnClickListener(null);
    zoomInSoundView = null;
    zoomInQualityView.setOnClickListener(null);
    zoomInQualityView = null;
    zoomInView.setOnClickListener(null);
    zoomInView = null;
  }
}
