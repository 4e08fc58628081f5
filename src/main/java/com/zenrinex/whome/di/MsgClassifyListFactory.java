/*
 * Supplies the MsgClassify list binding of MessageCategoryModule, whose list() returns a new empty
 * ArrayList.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgClassifyListFactory implements Factory<List<MsgClassifyListData.MsgClassify>> {
  private final MessageCategoryModule module;

  public MsgClassifyListFactory(MessageCategoryModule module) {
    this.module = module;
  }

  @Override
  public List<MsgClassifyListData.MsgClassify> get() {
    return provideInstance();
  }

  public List<MsgClassifyListData.MsgClassify> provideInstance() {
    // This factory keeps no list, so each get() returns a different empty list. If
    // MessageCategoryAdapterFactory is built directly over it, the adapter's list is separate from
    // any list obtained by another get().
    return Preconditions.checkNotNull(module.list(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MsgClassifyListData.MsgClassify>> create(
      MessageCategoryModule module) {
    return new MsgClassifyListFactory(module);
  }

  /** Proxies {@link MessageCategoryModule#list()}. */
  public static List<MsgClassifyListData.MsgClassify> proxyList(
      MessageCategoryModule instance) {
    return instance.list();
  }
}
