package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.model.MyQrCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyQrCodeModelFactory implements Factory<StringUpdateContract.Model> {
  private final MyQrCodeModule module;

  /**
   * Left untouched until get() runs.
   */
  private final Provider<MyQrCodeModel> modelProvider;

  public MyQrCodeModelFactory(MyQrCodeModule module, Provider<MyQrCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StringUpdateContract.Model get() {
    // Since the module returns its input, this check fails only when modelProvider gave null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringUpdateContract.Model> create(
      MyQrCodeModule module, Provider<MyQrCodeModel> modelProvider) {
    return new MyQrCodeModelFactory(module, modelProvider);
  }

  /**
   * Same path as get() minus the null check.
   */
  public static StringUpdateContract.Model proxyProvideModel(
      MyQrCodeModule instance, MyQrCodeModel model) {
    return instance.provideModel(model);
  }
}
