/*
 * Binds an AvatarCropActivity's crop view and its done and discard buttons from a view tree, and
 * sends button clicks to the activity's onDoneClick and onDiscardClick. The constructor looks up
 * required views, so it must run after the activity's layout is in place; a missing id or wrong
 * view type fails there. unbind reverses the work exactly once and throws if called again.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.yalantis.ucrop.view.UCropView;

public class AvatarCropActivity_ViewBinding implements Unbinder {
  private AvatarCropActivity target;

  /**
   * Kept so that unbind can detach the click listener from the done button.
   */
  private View doneView;

  private View discardView;

  @UiThread
  public AvatarCropActivity_ViewBinding(AvatarCropActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarCropActivity_ViewBinding(final AvatarCropActivity target, View source) {
    this.target = target;

    View view;
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.avatar_crop_content, "field 'mUCropView'", UCropView.class);
    view = Utils.findRequiredView(source, R.id.avatar_crop_button_done, "method 'onDoneClick'");
    doneView = view;
    // A debouncing listener filters out repeated rapid taps, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_crop_button_discard, "method 'onDiscardClick'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarCropActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;

    doneView.setOnClickListener(null);
    doneView = null;
    discardView.setOnClickListener(null);
    discardView = null;
  }
}
