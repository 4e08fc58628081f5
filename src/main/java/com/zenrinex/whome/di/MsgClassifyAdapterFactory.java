package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgClassifyAdapterFactory implements Factory<MsgNotifyAdapter> {
  private final MessageSettingModule module;

  private final Provider<List<MsgClassifyListData.MsgClassify>> listProvider;

  public MsgClassifyAdapterFactory(
      MessageSettingModule module, Provider<List<MsgClassifyListData.MsgClassify>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MsgNotifyAdapter get() {
    // The list is obtained before provideAdapter runs, and a null adapter from the module throws
    // with this message.
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgNotifyAdapter> create(
      MessageSettingModule module, Provider<List<MsgClassifyListData.MsgClassify>> listProvider) {
    return new MsgClassifyAdapterFactory(module, listProvider);
  }

  /**
   * Takes the list as an argument and skips the null check.
   */
  public static MsgNotifyAdapter proxyProvideMsgClassifyAdapter(
      MessageSettingModule instance, List<MsgClassifyListData.MsgClassify> list) {
    return instance.provideAdapter(list);
  }
}
