/*
 * Supplies MsgClassifyContract.Model by drawing a MessageCategoryModel from modelProvider and
 * passing it to MessageCategoryModule.model, which returns it as the interface type. get() and
 * provideInstance() do the same work. create wraps construction, and proxyModel calls the module
 * directly with a model the caller supplies.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.MessageCategoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageCategoryModelFactory implements Factory<MsgClassifyContract.Model> {
  private final MessageCategoryModule module;

  private final Provider<MessageCategoryModel> modelProvider;

  public MessageCategoryModelFactory(MessageCategoryModule module,
      Provider<MessageCategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgClassifyContract.Model get() {
    return provideInstance();
  }

  public MsgClassifyContract.Model provideInstance() {
    // Nothing is cached here, so reuse of one model across injections depends solely on
    // modelProvider. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.model(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgClassifyContract.Model> create(MessageCategoryModule module,
      Provider<MessageCategoryModel> modelProvider) {
    return new MessageCategoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageCategoryModule#model(MessageCategoryModel)}. */
  public static MsgClassifyContract.Model proxyModel(MessageCategoryModule instance,
      MessageCategoryModel model) {
    return instance.model(model);
  }
}
