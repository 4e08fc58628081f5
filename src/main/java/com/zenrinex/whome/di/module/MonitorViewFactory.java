/*
 * Exposes MonitorModule.provideView as a Factory of MonitorBinding, with a null check in get() and
 * an unchecked static path.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorViewFactory implements Factory<MonitorBinding> {
  private final MonitorModule module;

  public MonitorViewFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public MonitorBinding get() {
    // A null binding in the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorBinding> create(MonitorModule module) {
    return new MonitorViewFactory(module);
  }

  public static MonitorBinding provideView(MonitorModule module) {
    return module.provideView();
  }
}
