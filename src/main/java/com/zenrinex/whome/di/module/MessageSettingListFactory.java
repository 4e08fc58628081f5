/*
 * Wraps MessageSettingModule.provideList as a Factory. Its values are the MsgClassify lists that
 * the adapter factory for this screen consumes.
 */
package com.zenrinex.whome.di.module;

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
    // The module returns a new empty ArrayList, so this check passes. A later change that returns
    // null would throw NullPointerException here.
    return Preconditions.checkNotNull(module.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MsgClassifyListData.MsgClassify>> create(MessageSettingModule module) {
    return new MessageSettingListFactory(module);
  }

  public static List<MsgClassifyListData.MsgClassify> provideList(MessageSettingModule module) {
    return module.provideList();
  }
}
