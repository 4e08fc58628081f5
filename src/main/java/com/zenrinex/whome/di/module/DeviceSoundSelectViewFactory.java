/*
 * Provides the sound-selection View from DeviceSoundSelectModule.getView(). get() raises a
 * NullPointerException with the message below when the stored view is null, while the static proxy
 * returns it without checking.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceSoundSelectViewFactory
    implements Factory<DeviceSoundSelectContract.View> {
  private final DeviceSoundSelectModule module;

  public DeviceSoundSelectViewFactory(DeviceSoundSelectModule module) {
    this.module = module;
  }

  @Override
  public DeviceSoundSelectContract.View get() {
    // No instance is held here, so every get() goes back to the module's stored field.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceSoundSelectContract.View> create(DeviceSoundSelectModule module) {
    return new DeviceSoundSelectViewFactory(module);
  }

  /** Proxies {@link DeviceSoundSelectModule#getView()}. */
  public static DeviceSoundSelectContract.View proxyProvideDeviceSoundSelectView(
      DeviceSoundSelectModule instance) {
    return instance.getView();
  }
}
