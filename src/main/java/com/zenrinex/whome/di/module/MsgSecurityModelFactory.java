/*
 * Supplies a MsgSecurityView by feeding the MsgSecurityModel from modelProvider into
 * MsgSecurityModule.provideModel, which returns the model typed as the view. get() checks the
 * result for null. create and the static provideModel give the same wiring without an instance or
 * without the check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MsgSecurityContract.MsgSecurityView;
import com.zenrinex.whome.mvp.model.MsgSecurityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgSecurityModelFactory implements Factory<MsgSecurityView> {
  private final MsgSecurityModule module;

  /**
   * Yields the MsgSecurityModel. It is read once per get().
   */
  private final Provider<MsgSecurityModel> modelProvider;

  public MsgSecurityModelFactory(MsgSecurityModule module,
                                 Provider<MsgSecurityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgSecurityView get() {
    // The model is fetched first and then passed to the module. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgSecurityView> create(
      MsgSecurityModule module, Provider<MsgSecurityModel> modelProvider) {
    return new MsgSecurityModelFactory(module, modelProvider);
  }

  public static MsgSecurityView provideModel(
      MsgSecurityModule module, MsgSecurityModel model) {
    return module.provideModel(model);
  }
}
