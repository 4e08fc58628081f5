package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a DividerItemDecoration through layoutManager(); each get() builds a new one from the
 * view's context.
 */
public final class MessageSettingDividerFactory
    implements Factory<DividerItemDecoration> {
  private final MessageSettingModule module;

  public MessageSettingDividerFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return provideInstance();
  }

  public DividerItemDecoration provideInstance() {
    return Preconditions.checkNotNull(module.layoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(
      MessageSettingModule module) {
    return new MessageSettingDividerFactory(module);
  }

  /** Proxies {@link MessageSettingModule#layoutManager()}. */
  public static DividerItemDecoration proxyLayoutManager(MessageSettingModule instance) {
    return instance.layoutManager();
  }
}
