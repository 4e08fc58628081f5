/*
 * Connects DeviceSoundSelectActivity's annotated fields and click handlers to views under a root
 * view, and undoes this in unbind. The constructor finds each required view by id and assigns the
 * toolbar button and the three check images to the activity. It attaches a debouncing listener
 * that calls the matching activity method to the toolbar button and to each of the three row
 * layouts. The row views are stored only so that unbind can detach their listeners; unbind works
 * once and throws on a second call.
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

public class DeviceSoundSelectActivity_ViewBinding implements Unbinder {
  private DeviceSoundSelectActivity target;

  private View viewToolbarRightBtn;

  private View viewSoundLong;

  private View viewSoundShort;

  private View viewSoundNone;

  @UiThread
  public DeviceSoundSelectActivity_ViewBinding(DeviceSoundSelectActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSoundSelectActivity_ViewBinding(final DeviceSoundSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout lacking any
    // of these ids fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_btn, "field 'mTvOk' and method 'onOkClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_toolbar_right_btn, "field 'mTvOk'", TextView.class);
    viewToolbarRightBtn = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not send
    // updateSound twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    // These images get no listener, so only the activity field is set and no view is kept for
    // unbind.
    target.mIvSoundLong = Utils.findRequiredViewAsType(source, R.id.iv_sound_long_check, "field 'mIvSoundLong'", ImageView.class);
    target.mIvSoundShort = Utils.findRequiredViewAsType(source, R.id.iv_sound_short_check, "field 'mIvSoundShort'", ImageView.class);
    target.mIvSoundNone = Utils.findRequiredViewAsType(source, R.id.iv_sound_none_check, "field 'mIvSoundNone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_sound_long, "method 'onSoundLongClick'");
    viewSoundLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_short, "method 'onSoundShortClick'");
    viewSoundShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundShortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_none, "method 'onSoundNoneClick'");
    viewSoundNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundNoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally and cleared before anything else, so a repeated unbind hits the
    // null check and throws instead of clearing twice.
    DeviceSoundSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOk = null;
    target.mIvSoundLong = null;
    target.mIvSoundShort = null;
    target.mIvSoundNone = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // holding it after unbinding.
    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
    viewSoundLong.setOnClickListener(null);
    viewSoundLong = null;
    viewSoundShort.setOnClickListener(null);
    viewSoundShort = null;
    viewSoundNone.setOnClickListener(null);
    viewSoundNone = null;
  }
}
