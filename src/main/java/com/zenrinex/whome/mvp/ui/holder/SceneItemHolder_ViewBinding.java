/*
 * Attaches the single SceneItem field of a SceneItemHolder by looking up its id in source, and
 * clears it on unbind.
 */
package com.zenrinex.whome.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.SceneItem;

public class SceneItemHolder_ViewBinding implements Unbinder {
  private SceneItemHolder target;

  @UiThread
  public SceneItemHolder_ViewBinding(SceneItemHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item_scene, "field 'item'", SceneItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneItemHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
