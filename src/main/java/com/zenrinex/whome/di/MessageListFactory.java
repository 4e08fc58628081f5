package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MessageListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListFactory implements Factory<List<MessageListData.MessageData>> {
  private final MsgSecurityModule module;

  public MessageListFactory(MsgSecurityModule module) {
    this.module = module;
  }

  @Override
  public List<MessageListData.MessageData> get() {
    // get() converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMessageList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MessageListData.MessageData>> create(MsgSecurityModule module) {
    return new MessageListFactory(module);
  }

  /**
   * Bypasses that null check.
   */
  public static List<MessageListData.MessageData> proxyProvideMessageList(MsgSecurityModule instance) {
    return instance.provideMessageList();
  }
}
