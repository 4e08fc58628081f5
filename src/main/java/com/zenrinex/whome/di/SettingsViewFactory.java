/*
 * Dagger factory that supplies the ActivityContract view held by SettingsModule and throws a
 * NullPointerException if that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewFactory implements Factory<ActivityContract.View2> {
  private final SettingsModule module;

  public SettingsViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public ActivityContract.View2 get() {
    return provideSettingsView();
  }

  /**
   * Every call returns the same stored view object, since the module only returns its constructor
   * argument.
   */
  public ActivityContract.View2 provideSettingsView() {
    return Preconditions.checkNotNull(module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityContract.View2> create(SettingsModule module) {
    return new SettingsViewFactory(module);
  }

  /**
   * Returns the stored view without the null check.
   */
  public static ActivityContract.View2 proxyProvideSettingsView(SettingsModule instance) {
    return instance.provideSettingsView();
  }
}
