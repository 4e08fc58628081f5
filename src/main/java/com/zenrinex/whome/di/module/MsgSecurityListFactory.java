/*
 * Wraps MsgSecurityModule.provideList as a Factory. It supplies the MessageData lists that the
 * security adapter is built on.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.MessageListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgSecurityListFactory implements Factory<List<MessageListData.MessageData>> {
  private final MsgSecurityModule module;

  public MsgSecurityListFactory(MsgSecurityModule module) {
    this.module = module;
  }

  @Override
  public List<MessageListData.MessageData> get() {
    // The module returns a new empty ArrayList, so this passes. A change that returns null would
    // throw NullPointerException here.
    return Preconditions.checkNotNull(module.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MessageListData.MessageData>> create(MsgSecurityModule module) {
    return new MsgSecurityListFactory(module);
  }

  public static List<MessageListData.MessageData> provideList(MsgSecurityModule module) {
    return module.provideList();
  }
}
