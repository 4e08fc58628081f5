/*
 * Connects the Wi-Fi configuration screen's layout to its activity. The constructor finds four
 * views under the source view and assigns them to the activity's fields. It gives debounced click
 * listeners to the next button, the 5 GHz tip layout and the change-wifi text, and both of the
 * last two call onTipClick. unbind clears the fields and all three listeners, and it may run only
 * once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class OblatixWifiConfigActivity_ViewBinding implements Unbinder {
  private OblatixWifiConfigActivity target;

  private View viewNext;

  private View viewTip;

  private View viewChangeWifi;

  @UiThread
  public OblatixWifiConfigActivity_ViewBinding(OblatixWifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OblatixWifiConfigActivity_ViewBinding(final OblatixWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type cast in
    // one call.
    target.mTvSSID = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'mTvSSID'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_5g_tip, "field 'mLayoutTip' and method 'onTipClick'");
    target.mLayoutTip = Utils.castView(view, R.id.layout_5g_tip, "field 'mLayoutTip'", RelativeLayout.class);
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipClick();
      }
    });
    // The change-wifi view has no field in the activity. It is kept only in viewChangeWifi so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onTipClick'");
    viewChangeWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixWifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above instead of clearing
    // views twice.
    this.target = null;

    target.mBtnNext = null;
    target.mTvSSID = null;
    target.mEtPwd = null;
    target.mLayoutTip = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the released activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTip.setOnClickListener(null);
    viewTip = null;
    viewChangeWifi.setOnClickListener(null);
    viewChangeWifi = null;
  }
}
