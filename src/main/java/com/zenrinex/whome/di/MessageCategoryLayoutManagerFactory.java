/*
 * Supplies DividerItemDecoration through MessageCategoryModule.layoutManager(), which builds a new
 * decoration from the view's context on each call.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCategoryLayoutManagerFactory
    implements Factory<DividerItemDecoration> {
  private final MessageCategoryModule module;

  public MessageCategoryLayoutManagerFactory(MessageCategoryModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return provideInstance();
  }

  public DividerItemDecoration provideInstance() {
    // Each get() returns a separate decoration object and reads the view's getContext() at that
    // moment, so the view must have a context before the first request. Null is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(module.layoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(
      MessageCategoryModule module) {
    return new MessageCategoryLayoutManagerFactory(module);
  }

  /** Proxies {@link MessageCategoryModule#layoutManager()}. */
  public static DividerItemDecoration proxyLayoutManager(MessageCategoryModule instance) {
    return instance.layoutManager();
  }
}
