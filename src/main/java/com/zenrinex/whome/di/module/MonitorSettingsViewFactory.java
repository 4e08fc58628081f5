/*
 * Turns MonitorSettingsModule.provideView into a Factory, so the binding stored in the module can
 * be injected as a MonitorSettingsBinding.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorSettingsViewFactory implements Factory<MonitorSettingsBinding> {
  private final MonitorSettingsModule module;

  public MonitorSettingsViewFactory(MonitorSettingsModule module) {
    this.module = module;
  }

  @Override
  public MonitorSettingsBinding get() {
    // Returns whatever binding the module was constructed with. A null binding throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorSettingsBinding> create(MonitorSettingsModule module) {
    return new MonitorSettingsViewFactory(module);
  }

  public static MonitorSettingsBinding provideView(MonitorSettingsModule module) {
    return module.provideView();
  }
}
