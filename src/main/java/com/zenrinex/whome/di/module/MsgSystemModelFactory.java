/*
 * Supplies a MsgSystemView by passing the MsgSystemModel from modelProvider to
 * MsgSystemModule.provideModel, which returns that model typed as the view. get() null-checks the
 * result. create builds the factory, and the static provideModel calls the module with a model
 * already in hand.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MsgSystemContract.MsgSystemView;
import com.zenrinex.whome.mvp.model.MsgSystemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgSystemModelFactory implements Factory<MsgSystemView> {
  private final MsgSystemModule module;

  /**
   * Yields the MsgSystemModel. It is read once per get().
   */
  private final Provider<MsgSystemModel> modelProvider;

  public MsgSystemModelFactory(MsgSystemModule module,
                               Provider<MsgSystemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgSystemView get() {
    // The model is fetched before the module is called. A null return throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSystemView> create(MsgSystemModule module,
                                              Provider<MsgSystemModel> modelProvider) {
    return new MsgSystemModelFactory(module, modelProvider);
  }

  public static MsgSystemView provideModel(
      MsgSystemModule module, MsgSystemModel model) {
    return module.provideModel(model);
  }
}
