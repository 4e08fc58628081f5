package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.MessageSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageSettingModelFactory implements Factory<MessageListContract.Model> {
  private final MessageSettingModule module;

  /**
   * Supplies the concrete model. It is asked again on each get() because this factory stores
   * nothing.
   */
  private final Provider<MessageSettingModel> modelProvider;

  public MessageSettingModelFactory(MessageSettingModule module, Provider<MessageSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListContract.Model get() {
    // The inner get() runs first, so the concrete model exists before the module sees it. A null
    // result throws.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract.Model> create(
      MessageSettingModule module, Provider<MessageSettingModel> modelProvider) {
    return new MessageSettingModelFactory(module, modelProvider);
  }

  public static MessageListContract.Model proxyProvideModel(
      MessageSettingModule instance, MessageSettingModel model) {
    return instance.provideModel(model);
  }
}
