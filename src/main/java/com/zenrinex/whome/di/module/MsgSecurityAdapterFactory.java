/*
 * Builds a MsgSecurityListAdapter for injection. get() takes a list of MessageData from
 * modelProvider and hands it to MsgSecurityModule.provideAdapter, which constructs the adapter
 * with that list. The static provideAdapter accepts the list directly and skips the null check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgSecurityAdapterFactory implements Factory<MsgSecurityListAdapter> {
  private final MsgSecurityModule module;

  /**
   * Supplies the adapter's list. MsgSecurityModule.provideList returns a new empty ArrayList for
   * this type.
   */
  private final Provider<List<MessageListData.MessageData>> modelProvider;

  public MsgSecurityAdapterFactory(MsgSecurityModule module,
                                   Provider<List<MessageListData.MessageData>> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgSecurityListAdapter get() {
    // The provider is called before the module, and nothing is cached. A null adapter throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSecurityListAdapter> create(
      MsgSecurityModule module, Provider<List<MessageListData.MessageData>> modelProvider) {
    return new MsgSecurityAdapterFactory(module, modelProvider);
  }

  public static MsgSecurityListAdapter provideAdapter(
      MsgSecurityModule module, List<MessageListData.MessageData> list) {
    return module.provideAdapter(list);
  }
}
