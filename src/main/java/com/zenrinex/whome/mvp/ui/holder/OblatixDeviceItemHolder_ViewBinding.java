/*
 * Binds the nested detector list and the name and mode views of the device row holder from its
 * root view. unbind nulls them and may run only once.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;

public class OblatixDeviceItemHolder_ViewBinding implements Unbinder {
  private OblatixDeviceItemHolder target;

  @UiThread
  public OblatixDeviceItemHolder_ViewBinding(OblatixDeviceItemHolder target, View source) {
    this.target = target;

    // The detector list is looked up as EmptyRecyclerView, so a plain RecyclerView under that id
    // fails the class check and throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detectors, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_device_mode, "field 'mTvMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OblatixDeviceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvMode = null;
  }
}
