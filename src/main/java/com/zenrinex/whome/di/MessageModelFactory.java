/*
 * Yields DetailContract.Model. get() obtains a MessageModel from modelProvider and passes it to
 * MessageModule.model, which returns it unchanged as the contract type.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.DetailContract;
import com.zenrinex.whome.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageModelFactory implements Factory<DetailContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModelFactory(MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailContract.Model get() {
    return provideInstance();
  }

  public DetailContract.Model provideInstance() {
    // The provider is queried on every call and nothing is stored, so sharing one model depends on
    // that provider. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.model(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailContract.Model> create(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return new MessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageModule#model(MessageModel)}. */
  public static DetailContract.Model proxyModel(MessageModule instance, MessageModel model) {
    return instance.model(model);
  }
}
