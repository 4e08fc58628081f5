package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PermissionContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorViewFactory implements Factory<PermissionContract2.View2> {
  private final MonitorModule module;

  public MonitorViewFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public PermissionContract2.View2 get() {
    // Throws with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionContract2.View2> create(MonitorModule module) {
    return new MonitorViewFactory(module);
  }

  /**
   * Returns the view even if it is null.
   */
  public static PermissionContract2.View2 proxyProvideView(MonitorModule instance) {
    return instance.provideView();
  }
}
