/*
 * Connects a MonitorSettingsActivity to its layout. The constructor looks up eight display views
 * by id and stores them in the activity's fields. It then looks up seven clickable rows and gives
 * each a listener that calls one handler method on the activity. unbind reverses this: it nulls
 * the activity's fields and detaches each listener. Bind must come before unbind, and unbind may
 * run only once, since a second call throws.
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

import com.zenrinex.whome.R;

public class MonitorSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private MonitorSettingsActivity target;

  /**
   * This and the six row fields below are kept only so unbind can remove their listeners later.
   */
  private View viewDeviceName;

  private View viewSoundSetting;

  private View viewDetectionSensitivity;

  private View viewDetectionNotify;

  private View viewOfflineNotify;

  private View viewOverTurn;

  private View viewDeleteDevice;

  /**
   * Uses the activity's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public MonitorSettingsActivity_ViewBinding(MonitorSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the lookups work in any view tree that contains these ids.
   */
  @UiThread
  public MonitorSettingsActivity_ViewBinding(final MonitorSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_device_mode, "field 'mTvMode'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvVersion'", TextView.class);
    target.mTvSound = Utils.findRequiredViewAsType(source, R.id.tv_security_sound, "field 'mTvSound'", TextView.class);
    target.mTvDetectionSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_security_detection_sensitivity_status, "field 'mTvDetectionSensitivity'", TextView.class);
    target.mIvDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch_security_detection_notify, "field 'mIvDetectionSwitch'", ImageView.class);
    target.mIvOfflineNotifySwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch_offline_notify, "field 'mIvOfflineNotifySwitch'", ImageView.class);
    // The same local is reused for each row: it is stored in its field first, then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_device_name, "method 'onDeviceNameClick'");
    viewDeviceName = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not run the
    // handler twice. The anonymous class captures target, which keeps the activity reachable from
    // this view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security_sound_setting, "method 'onDeviceSoundClick'");
    viewSoundSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security_detection_sensitivity_setting, "method 'onDetectionSensitivityClick'");
    viewDetectionSensitivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetectionSensitivityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security_detection_notify, "method 'onDetectionNotifyClick'");
    viewDetectionNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetectionNotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security_offline_notify, "method 'onOfflineNotifyClick'");
    viewOfflineNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfflineNotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_device_overturn, "method 'onOverTurnClick'");
    viewOverTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverTurnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_security_delete_device, "method 'onDeleteDeviceClick'");
    viewDeleteDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteDeviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSettingsActivity target = this.target;
    // Checking target first makes a second unbind fail at once instead of running against already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding itself no longer refers to the activity.
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvMode = null;
    target.mTvVersion = null;
    target.mTvSound = null;
    target.mTvDetectionSensitivity = null;
    target.mIvDetectionSwitch = null;
    target.mIvOfflineNotifySwitch = null;

    // Each listener captures the activity, so without this step the rows would keep it referenced
    // after unbind.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewSoundSetting.setOnClickListener(null);
    viewSoundSetting = null;
    viewDetectionSensitivity.setOnClickListener(null);
    viewDetectionSensitivity = null;
    viewDetectionNotify.setOnClickListener(null);
    viewDetectionNotify = null;
    viewOfflineNotify.setOnClickListener(null);
    viewOfflineNotify = null;
    viewOverTurn.setOnClickListener(null);
    viewOverTurn = null;
    viewDeleteDevice.setOnClickListener(null);
    viewDeleteDevice = null;
  }
}
