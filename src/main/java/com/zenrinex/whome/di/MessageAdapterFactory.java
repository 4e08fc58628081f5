/*
 * Builds MsgAfterSalesAdapter for injection. Each get() asks listProvider for a List of
 * MessageData and passes it to MsgSystemModule.messsageAdapter, which wraps it in a new adapter.
 * The adapter receives exactly the list object the provider returns, so whether other consumers
 * see the same rows depends on that provider returning a shared instance.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageAdapterFactory implements Factory<MsgAfterSalesAdapter> {
  private final MsgSystemModule module;

  private final Provider<List<MessageListData.MessageData>> listProvider;

  public MessageAdapterFactory(MsgSystemModule module,
      Provider<List<MessageListData.MessageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MsgAfterSalesAdapter get() {
    return provideInstance();
  }

  public MsgAfterSalesAdapter provideInstance() {
    // A fresh adapter is created per call. A null result fails with NullPointerException.
    return Preconditions.checkNotNull(module.messsageAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgAfterSalesAdapter> create(MsgSystemModule module,
      Provider<List<MessageListData.MessageData>> listProvider) {
    return new MessageAdapterFactory(module, listProvider);
  }

  /** Proxies {@link MsgSystemModule#messsageAdapter(List)}. */
  public static MsgAfterSalesAdapter proxyMesssageAdapter(MsgSystemModule instance,
      List<MessageListData.MessageData> list) {
    return instance.messsageAdapter(list);
  }
}
