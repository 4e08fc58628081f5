/*
 * Binds the detector, name and status views of the detector row holder by id from its root view.
 * unbind nulls them so the holder no longer holds the views.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class OblatixDetectorItemHolder_ViewBinding implements Unbinder {
  private OblatixDetectorItemHolder target;

  @UiThread
  public OblatixDetectorItemHolder_ViewBinding(OblatixDetectorItemHolder target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view class.
    target.mIvDetector = Utils.findRequiredViewAsType(source, R.id.iv_detector, "field 'mIvDetector'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_detector_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_detector_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixDetectorItemHolder target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetector = null;
    target.mTvName = null;
    target.mTvStatus = null;
  }
}
