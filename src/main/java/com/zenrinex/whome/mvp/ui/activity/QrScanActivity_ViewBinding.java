/*
 * Binds QrScanActivity's toolbar, scan line, scan box, hint text and three buttons from a root
 * view into the activity's fields. Clicks on the flashlight, gallery and manual buttons are routed
 * to the matching handlers through debounced listeners. The three clicked views are kept here so
 * that unbind can detach their listeners; unbind nulls every field and may run only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  private QrScanActivity target;

  private View viewFlashlight;

  private View viewGallery;

  private View viewManual;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding, as
    // QrScanActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. A layout lacking scan_image_bar or scan_layout_box therefore fails here rather than
    // later in animateScanLine.
    target.mAutoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAutoToolbar'", AutoToolbar.class);
    target.mImageBar = Utils.findRequiredViewAsType(source, R.id.scan_image_bar, "field 'mImageBar'", ImageView.class);
    target.mLayoutBox = Utils.findRequiredViewAsType(source, R.id.scan_layout_box, "field 'mLayoutBox'", RelativeLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.scan_text_hint, "field 'mTextHint'", TextView.class);
    // The same view instance becomes mIvFlashlight and receives the listener, so onFlashLightClick
    // toggles the selected state of the clicked button itself.
    view = Utils.findRequiredView(source, R.id.scan_check_flashlight, "field 'mIvFlashlight' and method 'onFlashLightClick'");
    target.mIvFlashlight = Utils.castView(view, R.id.scan_check_flashlight, "field 'mIvFlashlight'", ImageButton.class);
    viewFlashlight = view;
    // Debounced: further clicks on any debounced view are ignored until a runnable posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button_gallery, "field 'mIvGallery' and method 'onGalleryClick'");
    target.mIvGallery = Utils.castView(view, R.id.scan_button_gallery, "field 'mIvGallery'", ImageButton.class);
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button_manual, "field 'mIvManual' and method 'onManualClick'");
    target.mIvManual = Utils.castView(view, R.id.scan_button_manual, "field 'mIvManual'", ImageButton.class);
    viewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManualClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    // Throws on a second call; QrScanActivity avoids this by nulling its Unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoToolbar = null;
    target.mImageBar = null;
    target.mLayoutBox = null;
    target.mTextHint = null;
    target.mIvFlashlight = null;
    target.mIvGallery = null;
    target.mIvManual = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    viewFlashlight.setOnClickListener(null);
    viewFlashlight = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewManual.setOnClickListener(null);
    viewManual = null;
  }
}
