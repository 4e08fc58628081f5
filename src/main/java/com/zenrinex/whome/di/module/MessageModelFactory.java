/*
 * Supplies a MessageView by feeding the MessageModel from modelProvider into
 * MessageModule.provideModel. get() adds a null check to that call. create builds a factory from a
 * module and a provider, and the static provideModel calls the module with a model the caller
 * already holds.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MessageContract.MessageView;
import com.zenrinex.whome.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageModelFactory implements Factory<MessageView> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModelFactory(MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageView get() {
    // Nothing is cached: each get() asks modelProvider for a model and calls the module again. A
    // null result fails fast with NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageView> create(MessageModule module,
                                            Provider<MessageModel> modelProvider) {
    return new MessageModelFactory(module, modelProvider);
  }

  public static MessageView provideModel(
      MessageModule module, MessageModel model) {
    return module.provideModel(model);
  }
}
