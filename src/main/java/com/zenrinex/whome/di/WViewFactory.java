/*
 * Exposes WModule's stored view to Dagger as a SceneContract.View2; get() throws
 * NullPointerException if that view is null, while the static provideView returns it unchecked.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WViewFactory implements Factory<SceneContract.View2> {
  private final WModule module;

  public WViewFactory(WModule module) {
    this.module = module;
  }

  @Override
  public SceneContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SceneContract.View2> create(WModule module) {
    return new WViewFactory(module);
  }

  public static SceneContract.View2 provideView(WModule instance) {
    return instance.provideView();
  }
}
