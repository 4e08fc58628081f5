package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSecurityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MessageListContract2.Model by passing the MsgSecurityModel from modelProvider
 * through the module. Nothing is cached here.
 */
public final class MsgSecurityModelFactory implements Factory<MessageListContract2.Model> {
  private final MsgSecurityModule module;

  /**
   * This provider, not the factory, decides whether repeated get() calls see one MsgSecurityModel
   * or several.
   */
  private final Provider<MsgSecurityModel> modelProvider;

  public MsgSecurityModelFactory(MsgSecurityModule module, Provider<MsgSecurityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListContract2.Model get() {
    // A null from the module can only come from a null model here, and it ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract2.Model> create(
      MsgSecurityModule module, Provider<MsgSecurityModel> modelProvider) {
    return new MsgSecurityModelFactory(module, modelProvider);
  }

  public static MessageListContract2.Model proxyProvideModel(
      MsgSecurityModule instance, MsgSecurityModel model) {
    return instance.provideModel(model);
  }
}
