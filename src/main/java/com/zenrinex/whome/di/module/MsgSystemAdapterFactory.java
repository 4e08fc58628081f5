/*
 * Builds a MsgDeviceWarnListAdapter for injection. get() takes a list of MessageData from
 * modelProvider and passes it to MsgSystemModule.provideAdapter, which constructs the adapter with
 * that list. The static provideAdapter takes the list directly and skips the null check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgSystemAdapterFactory implements Factory<MsgDeviceWarnListAdapter> {
  private final MsgSystemModule module;

  /**
   * Supplies the adapter's list. MsgSystemModule.provideList returns a new empty ArrayList for
   * this type.
   */
  private final Provider<List<MessageListData.MessageData>> modelProvider;

  public MsgSystemAdapterFactory(MsgSystemModule module,
                                 Provider<List<MessageListData.MessageData>> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgDeviceWarnListAdapter get() {
    // The provider is called before the module, and nothing is cached. A null adapter throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgDeviceWarnListAdapter> create(
      MsgSystemModule module, Provider<List<MessageListData.MessageData>> modelProvider) {
    return new MsgSystemAdapterFactory(module, modelProvider);
  }

  public static MsgDeviceWarnListAdapter provideAdapter(
      MsgSystemModule module, List<MessageListData.MessageData> list) {
    return module.provideAdapter(list);
  }
}
