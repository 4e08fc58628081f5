/*
 * Supplies MessageListContract2.Model. Each get() fetches a MsgSystemModel from modelProvider and
 * hands it to MsgSystemModule.model, which returns the same object typed as the interface. create
 * builds the factory, and proxyModel runs the module call on a supplied model.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSystemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgSystemModelFactory implements Factory<MessageListContract2.Model> {
  private final MsgSystemModule module;

  private final Provider<MsgSystemModel> modelProvider;

  public MsgSystemModelFactory(MsgSystemModule module,
      Provider<MsgSystemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListContract2.Model get() {
    return provideInstance();
  }

  public MessageListContract2.Model provideInstance() {
    // The provider is consulted per call and nothing is stored here. A null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.model(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract2.Model> create(MsgSystemModule module,
      Provider<MsgSystemModel> modelProvider) {
    return new MsgSystemModelFactory(module, modelProvider);
  }

  /** Proxies {@link MsgSystemModule#model(MsgSystemModel)}. */
  public static MessageListContract2.Model proxyModel(MsgSystemModule instance,
      MsgSystemModel model) {
    return instance.model(model);
  }
}
