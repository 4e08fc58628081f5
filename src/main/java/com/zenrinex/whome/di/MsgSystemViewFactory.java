/*
 * Exposes MsgSystemModule.view() as a Factory<MessageListContract2.View2>, reachable through
 * create or the static proxyView.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSystemViewFactory implements Factory<MessageListContract2.View2> {
  private final MsgSystemModule module;

  public MsgSystemViewFactory(MsgSystemModule module) {
    this.module = module;
  }

  @Override
  public MessageListContract2.View2 get() {
    return provideInstance();
  }

  public MessageListContract2.View2 provideInstance() {
    // Returns the module's one stored view on every call. A module built with a null view makes
    // this throw NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract2.View2> create(MsgSystemModule module) {
    return new MsgSystemViewFactory(module);
  }

  /** Proxies {@link MsgSystemModule#view()}. */
  public static MessageListContract2.View2 proxyView(MsgSystemModule instance) {
    return instance.view();
  }
}
