package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilsHelperFactory implements Factory<DividerItemDecoration> {
  private final MessageSettingModule module;

  public AppUtilsHelperFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    // Preconditions.checkNotNull throws with this message when the module yields null, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        module.layoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(MessageSettingModule module) {
    return new AppUtilsHelperFactory(module);
  }

  /**
   * Makes the same module call as get() but without the null check.
   */
  public static DividerItemDecoration proxyProvideAppUtilsHelper(MessageSettingModule instance) {
    return instance.layoutManager();
  }
}
