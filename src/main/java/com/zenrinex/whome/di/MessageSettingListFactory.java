/*
 * Supplies a List of MsgClassify through MessageSettingModule.list(), which builds a new empty
 * ArrayList each time.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingListFactory implements Factory<List<MsgClassifyListData.MsgClassify>> {
  private final MessageSettingModule module;

  public MessageSettingListFactory(MessageSettingModule module) {
    this.module = module;
  }

  @Override
  public List<MsgClassifyListData.MsgClassify> get() {
    return provideInstance();
  }

  public List<MsgClassifyListData.MsgClassify> provideInstance() {
    // Because the module allocates a list per call, two get() calls return two separate lists, so
    // code holding one will not see items added to the other. An empty list is a valid result;
    // only null is rejected.
    return Preconditions.checkNotNull(module.list(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MsgClassifyListData.MsgClassify>> create(
      MessageSettingModule module) {
    return new MessageSettingListFactory(module);
  }

  /** Proxies {@link MessageSettingModule#list()}. */
  public static List<MsgClassifyListData.MsgClassify> proxyList(MessageSettingModule instance) {
    return instance.list();
  }
}
