/*
 * Supplies Dagger with the SpaceItemDecoration built by DeviceListModule.provideItemDecoration,
 * whose spacings come from converting 10 dp and 20 dp with the view's context.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemDecorationFactory implements Factory<SpaceItemDecoration> {
  private final DeviceListModule module;

  public ItemDecorationFactory(DeviceListModule module) {
    this.module = module;
  }

  @Override
  public SpaceItemDecoration get() {
    // Each call goes to the module, which builds a new decoration and reads view.getContext(), so
    // the module's view must be non-null.
    return Preconditions.checkNotNull(module.provideItemDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpaceItemDecoration> create(DeviceListModule module) {
    return new ItemDecorationFactory(module);
  }

  public static SpaceItemDecoration provideItemDecoration(DeviceListModule instance) {
    return instance.provideItemDecoration();
  }
}
