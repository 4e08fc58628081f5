/*
 * Provides the MessageData list binding from MsgSystemModule.list(), which allocates a new empty
 * ArrayList per call.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MessageListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSystemListFactory implements Factory<List<MessageListData.MessageData>> {
  private final MsgSystemModule module;

  public MsgSystemListFactory(MsgSystemModule module) {
    this.module = module;
  }

  @Override
  public List<MessageListData.MessageData> get() {
    return provideInstance();
  }

  public List<MessageListData.MessageData> provideInstance() {
    // Both adapter factories for this module take a list provider. Given this factory directly,
    // each adapter gets its own list, while a shared list needs a provider that returns one
    // instance.
    return Preconditions.checkNotNull(module.list(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MessageListData.MessageData>> create(
      MsgSystemModule module) {
    return new MsgSystemListFactory(module);
  }

  /** Proxies {@link MsgSystemModule#list()}. */
  public static List<MessageListData.MessageData> proxyList(MsgSystemModule instance) {
    return instance.list();
  }
}
