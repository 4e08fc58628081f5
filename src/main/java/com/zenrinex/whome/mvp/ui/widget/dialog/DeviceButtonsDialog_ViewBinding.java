/*
 * Binds the views of a DeviceButtonsDialog layout to the dialog's fields and wires five clickable
 * views to the dialog's single onClick handler. A constructor looks up each view by id under a
 * root view, stores it in the dialog, and keeps each clickable view in a field of its own. unbind
 * later uses those fields to detach the listeners and to clear every dialog field it set, so each
 * instance goes through one bind-then-unbind cycle.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class DeviceButtonsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the bindings count as cleared.
   */
  private DeviceButtonsDialog dialog;

  /**
   * These views are kept only so that unbind can remove the listener set on each of them.
   */
  private View cancelView;
  private View humidificationView;
  private View dehumidificationView;
  private View negOxyView;
  private View uvView;

  @UiThread
  public DeviceButtonsDialog_ViewBinding(DeviceButtonsDialog dialog) {
    // Searches from the dialog window's decor view, so the window's content must already hold
    // these ids or the required lookups below will fail.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DeviceButtonsDialog_ViewBinding(final DeviceButtonsDialog dialog, View source) {
    this.dialog = dialog;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    dialog.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    // Found once and then cast, because the same view both fills a field and receives a listener.
    View view = Utils.findRequiredView(source, R.id.iv_device_window_cancel, "field 'mIvCancel' and method 'onClick'");
    dialog.mIvCancel = Utils.castView(view, R.id.iv_device_window_cancel, "field 'mIvCancel'", ImageView.class);
    cancelView = view;
    // All five listeners call the same dialog.onClick, which must tell the buttons apart by the
    // view it is passed. The debouncing base class drops a click that arrives right after another
    // one, before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    dialog.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    dialog.mLlFunctionSetting = Utils.findRequiredViewAsType(source, R.id.layout_function_setting, "field 'mLlFunctionSetting'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.button_humidification, "field 'mButtonHumidification' and method 'onClick'");
    dialog.mButtonHumidification = Utils.castView(view1, R.id.button_humidification, "field 'mButtonHumidification'", Button.class);
    humidificationView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.button_dehumidification, "field 'mButtonDehumidification' and method 'onClick'");
    dialog.mButtonDehumidification = Utils.castView(view2, R.id.button_dehumidification, "field 'mButtonDehumidification'", Button.class);
    dehumidificationView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.button_ultraviolet, "field 'mButtonUltraviolet' and method 'onClick'");
    dialog.mButtonUltraviolet = Utils.castView(view3, R.id.button_ultraviolet, "field 'mButtonUltraviolet'", Button.class);
    uvView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.button_neg_oxy, "field 'mButtonNegOxy' and method 'onClick'");
    dialog.mButtonNegOxy = Utils.castView(view4, R.id.button_neg_oxy, "field 'mButtonNegOxy'", Button.class);
    negOxyView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    // Like the background, list and settings layout, this view is bound without a listener.
    dialog.mTextCirculation = Utils.findRequiredViewAsType(source, R.id.tv_circulation_set, "field 'mTextCirculation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceButtonsDialog dialog = this.dialog;
    // A second call to unbind throws here, because the first call cleared the dialog reference.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so that a repeat call still throws even if a later step
    // fails.
    this.dialog = null;

    dialog.mIvBackground = null;
    dialog.mIvCancel = null;
    dialog.mRecyclerView = null;
    dialog.mLlFunctionSetting = null;
    dialog.mButtonHumidification = null;
    dialog.mButtonDehumidification = null;
    dialog.mButtonUltraviolet = null;
    dialog.mButtonNegOxy = null;
    dialog.mTextCirculation = null;

    // Removing each listener drops the anonymous class's reference to the dialog, which it
    // captured when it was created.
    cancelView.setOnClickListener(null);
    cancelView = null;
    humidificationView.setOnClickListener(null);
    humidificationView = null;
    dehumidificationView.setOnClickListener(null);
    dehumidificationView = null;
    uvView.setOnClickListener(null);
    uvView = null;
    negOxyView.setOnClickListener(null);
    negOxyView = null;
  }
}
