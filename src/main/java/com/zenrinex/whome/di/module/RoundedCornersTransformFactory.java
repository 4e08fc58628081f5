/*
 * Supplies the SpaceItemDecoration from BindDeviceModule.provideTransform(), which derives a 10 dp
 * spacing from the module's view. get() throws a NullPointerException with the message below if
 * that call returns null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoundedCornersTransformFactory
    implements Factory<SpaceItemDecoration> {
  private final BindDeviceModule module;

  public RoundedCornersTransformFactory(BindDeviceModule module) {
    this.module = module;
  }

  @Override
  public SpaceItemDecoration get() {
    // Calls the module anew each time, so the view must be able to return a context whenever this
    // runs.
    return Preconditions.checkNotNull(
        module.provideTransform(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpaceItemDecoration> create(BindDeviceModule module) {
    return new RoundedCornersTransformFactory(module);
  }

  /** Proxies {@link BindDeviceModule#provideTransform()}. */
  public static SpaceItemDecoration proxyProvideRoundedCornersTransform(BindDeviceModule instance) {
    return instance.provideTransform();
  }
}
