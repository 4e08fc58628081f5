package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingViewFactory implements Factory<MessageListContract.View2> {
  private final MessageSettingModule module;

  public MessageSettingViewFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public MessageListContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on every call; the factory stores only the module.
   */
  public static Factory<MessageListContract.View2> create(MessageSettingModule module) {
    return new MessageSettingViewFactory(module);
  }

  /**
   * No null check here.
   */
  public static MessageListContract.View2 proxyProvideView(MessageSettingModule instance) {
    return instance.provideView();
  }
}
