/*
 * Binds the views and click handlers of a gateway settings screen to its activity, and releases
 * them again. The constructor looks up six required views into the activity's fields. It also
 * attaches debouncing click listeners to four layouts, each forwarding to an activity method.
 * Those layouts are kept in fields so that unbind can detach the listeners and clear every
 * reference. unbind may run only once per binding, since a second call throws.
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

public class GatewaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private GatewaySettingActivity activity;

  private View deviceNameLayout;

  private View securitySoundLayout;

  private View offlineNotifyLayout;

  private View deleteDeviceLayout;

  @UiThread
  public GatewaySettingActivity_ViewBinding(GatewaySettingActivity activity) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GatewaySettingActivity_ViewBinding(final GatewaySettingActivity activity, View view) {
    this.activity = activity;

    View target;
    // Each lookup is required: a missing id or a view of the wrong type fails here, with the
    // quoted text naming the field.
    activity.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_device_icon, "field 'mIvIcon'", ImageView.class);
    activity.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    activity.mTvMode = Utils.findRequiredViewAsType(view, R.id.tv_device_mode, "field 'mTvMode'", TextView.class);
    activity.mTvVersion = Utils.findRequiredViewAsType(view, R.id.tv_device_version, "field 'mTvVersion'", TextView.class);
    activity.mTvSound = Utils.findRequiredViewAsType(view, R.id.tv_security_sound, "field 'mTvSound'", TextView.class);
    activity.mIvOfflineNotifySwitch = Utils.findRequiredViewAsType(view, R.id.iv_switch_offline_notify, "field 'mIvOfflineNotifySwitch'", ImageView.class);

    target = Utils.findRequiredView(view, R.id.layout_device_name, "method 'onDeviceNameClick'");
    deviceNameLayout = target;
    // The debouncing listener ignores further clicks for a short while after one is handled, so a
    // quick double tap calls onDeviceNameClick once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDeviceNameClick();
      }
    });

    target = Utils.findRequiredView(view, R.id.layout_security_sound_setting, "method 'onDeviceSoundClick'");
    securitySoundLayout = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDeviceSoundClick();
      }
    });

    target = Utils.findRequiredView(view, R.id.layout_security_offline_notify, "method 'onOfflineNotifyClick'");
    offlineNotifyLayout = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onOfflineNotifyClick();
      }
    });

    target = Utils.findRequiredView(view, R.id.layout_security_delete_device, "method 'onDeleteDeviceClick'");
    deleteDeviceLayout = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDeleteDeviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewaySettingActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mIvIcon = null;
    activity.mTvName = null;
    activity.mTvMode = null;
    activity.mTvVersion = null;
    activity.mTvSound = null;
    activity.mIvOfflineNotifySwitch = null;

    // Removing the listeners lets the layouts drop the anonymous handlers, which still hold the
    // activity.
    deviceNameLayout.setOnClickListener(null);
    deviceNameLayout = null;
    securitySoundLayout.setOnClickListener(null);
    securitySoundLayout = null;
    offlineNotifyLayout.setOnClickListener(null);
    offlineNotifyLayout = null;
    deleteDeviceLayout.setOnClickListener(null);
    deleteDeviceLayout = null;
  }
}
