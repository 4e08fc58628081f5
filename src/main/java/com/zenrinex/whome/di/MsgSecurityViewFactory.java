package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSecurityViewFactory implements Factory<MessageListContract2.View2> {
  private final MsgSecurityModule module;

  public MsgSecurityViewFactory(MsgSecurityModule module) {
    this.module = module;
  }

  @Override
  public MessageListContract2.View2 get() {
    // Throws with this message when the module's view is null, rather than returning it.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract2.View2> create(MsgSecurityModule module) {
    return new MsgSecurityViewFactory(module);
  }

  /**
   * Returns the view unchecked.
   */
  public static MessageListContract2.View2 proxyProvideView(MsgSecurityModule instance) {
    return instance.provideView();
  }
}
