/*
 * Builds MsgDeviceWarnAdapter for injection. get() takes a MessageData list from listProvider and
 * passes it to MsgSystemModule.adapter, which constructs a new adapter around it.
 * MessageAdapterFactory does the same for MsgAfterSalesAdapter through messsageAdapter, so the two
 * adapters share a list only if their providers return one instance.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemMessageAdapterFactory implements Factory<MsgDeviceWarnAdapter> {
  private final MsgSystemModule module;

  private final Provider<List<MessageListData.MessageData>> listProvider;

  public SystemMessageAdapterFactory(MsgSystemModule module,
      Provider<List<MessageListData.MessageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MsgDeviceWarnAdapter get() {
    return provideInstance();
  }

  public MsgDeviceWarnAdapter provideInstance() {
    // The list is resolved before the module call. A new adapter results each time, and null
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.adapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgDeviceWarnAdapter> create(MsgSystemModule module,
      Provider<List<MessageListData.MessageData>> listProvider) {
    return new SystemMessageAdapterFactory(module, listProvider);
  }

  /** Proxies {@link MsgSystemModule#adapter(List)}. */
  public static MsgDeviceWarnAdapter proxyAdapter(MsgSystemModule instance,
      List<MessageListData.MessageData> list) {
    return instance.adapter(list);
  }
}
