/*
 * Creates MsgCategoryAdapter by taking a MsgClassify list from listProvider and passing it to
 * MessageCategoryModule.adapter, which constructs a new adapter around it. The list is fetched
 * from the provider on each get(), so the adapter and any code filling a list see the same data
 * only when the provider hands out one shared instance.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageCategoryAdapterFactory implements Factory<MsgCategoryAdapter> {
  private final MessageCategoryModule module;

  private final Provider<List<MsgClassifyListData.MsgClassify>> listProvider;

  public MessageCategoryAdapterFactory(MessageCategoryModule module,
      Provider<List<MsgClassifyListData.MsgClassify>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MsgCategoryAdapter get() {
    return provideInstance();
  }

  public MsgCategoryAdapter provideInstance() {
    // The list is resolved first, then the adapter is built. Null from the module is turned into
    // NullPointerException.
    return Preconditions.checkNotNull(module.adapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgCategoryAdapter> create(MessageCategoryModule module,
      Provider<List<MsgClassifyListData.MsgClassify>> listProvider) {
    return new MessageCategoryAdapterFactory(module, listProvider);
  }

  /** Proxies {@link MessageCategoryModule#adapter(List)}. */
  public static MsgCategoryAdapter proxyAdapter(MessageCategoryModule instance,
      List<MsgClassifyListData.MsgClassify> list) {
    return instance.adapter(list);
  }
}
