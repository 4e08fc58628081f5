/*
 * Builds a MsgNotifyListAdapter for injection. get() takes a list of MsgClassify items from
 * modelProvider and hands it to MessageSettingModule.provideAdapter, which constructs the adapter
 * around that list. The static provideAdapter takes the list directly and does no null check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageSettingAdapterFactory implements Factory<MsgNotifyListAdapter> {
  private final MessageSettingModule module;

  /**
   * Supplies the adapter's list. MessageSettingModule.provideList returns a new empty ArrayList
   * for this type.
   */
  private final Provider<List<MsgClassifyListData.MsgClassify>> modelProvider;

  public MessageSettingAdapterFactory(MessageSettingModule module,
                                      Provider<List<MsgClassifyListData.MsgClassify>> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgNotifyListAdapter get() {
    // Calls the provider first and then the module, with no caching. A null adapter throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgNotifyListAdapter> create(
      MessageSettingModule module,
      Provider<List<MsgClassifyListData.MsgClassify>> modelProvider) {
    return new MessageSettingAdapterFactory(module, modelProvider);
  }

  public static MsgNotifyListAdapter provideAdapter(
      MessageSettingModule module, List<MsgClassifyListData.MsgClassify> list) {
    return module.provideAdapter(list);
  }
}
