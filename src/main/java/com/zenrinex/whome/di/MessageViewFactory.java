/*
 * Turns MessageModule.view() into a Factory<DetailContract.View2>. get() delegates to
 * provideInstance(), and proxyView calls the module without a factory.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.DetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory<DetailContract.View2> {
  private final MessageModule module;

  public MessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public DetailContract.View2 get() {
    return provideInstance();
  }

  public DetailContract.View2 provideInstance() {
    // Returns the module's stored view each time. A null view causes NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailContract.View2> create(MessageModule module) {
    return new MessageViewFactory(module);
  }

  /** Proxies {@link MessageModule#view()}. */
  public static DetailContract.View2 proxyView(MessageModule instance) {
    return instance.view();
  }
}
