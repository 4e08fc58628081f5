/*
 * Supplies DividerItemDecoration by calling MsgSystemModule.layoutManager(), which constructs a
 * decoration from the view's context.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSystemLayoutManagerFactory implements Factory<DividerItemDecoration> {
  private final MsgSystemModule module;

  public MsgSystemLayoutManagerFactory(MsgSystemModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return provideInstance();
  }

  public DividerItemDecoration provideInstance() {
    // Each call builds a new decoration and reads the view's context at that point, so the view
    // must already have one. Null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.layoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(MsgSystemModule module) {
    return new MsgSystemLayoutManagerFactory(module);
  }

  /** Proxies {@link MsgSystemModule#layoutManager()}. */
  public static DividerItemDecoration proxyLayoutManager(MsgSystemModule instance) {
    return instance.layoutManager();
  }
}
