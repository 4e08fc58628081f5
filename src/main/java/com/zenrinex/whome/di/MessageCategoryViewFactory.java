/*
 * Wraps MessageCategoryModule.view() as a Factory<MsgClassifyContract.View2>, with create and
 * proxyView as static entry points.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MsgClassifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCategoryViewFactory implements Factory<MsgClassifyContract.View2> {
  private final MessageCategoryModule module;

  public MessageCategoryViewFactory(MessageCategoryModule module) {
    this.module = module;
  }

  @Override
  public MsgClassifyContract.View2 get() {
    return provideInstance();
  }

  public MsgClassifyContract.View2 provideInstance() {
    // Returns the module's single stored view on every call. If that view is null,
    // NullPointerException with the message below is thrown instead of a value.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgClassifyContract.View2> create(
      MessageCategoryModule module) {
    return new MessageCategoryViewFactory(module);
  }

  /** Proxies {@link MessageCategoryModule#view()}. */
  public static MsgClassifyContract.View2 proxyView(MessageCategoryModule instance) {
    return instance.view();
  }
}
