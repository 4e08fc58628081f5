package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageListAdapterFactory implements Factory<MsgSecurityAdapter> {
  private final MsgSecurityModule module;

  /**
   * Queried on every get(). Which list instance comes back is decided by the binding behind this
   * provider, not by this factory.
   */
  private final Provider<List<MessageListData.MessageData>> listProvider;

  public MessageListAdapterFactory(
      MsgSecurityModule module, Provider<List<MessageListData.MessageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MsgSecurityAdapter get() {
    return Preconditions.checkNotNull(
        module.provideMessageListAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSecurityAdapter> create(
      MsgSecurityModule module, Provider<List<MessageListData.MessageData>> listProvider) {
    return new MessageListAdapterFactory(module, listProvider);
  }

  /**
   * Uses the given list directly and returns the module's result without a null check.
   */
  public static MsgSecurityAdapter proxyProvideMessageListAdapter(
      MsgSecurityModule instance, List<MessageListData.MessageData> list) {
    return instance.provideMessageListAdapter(list);
  }
}
