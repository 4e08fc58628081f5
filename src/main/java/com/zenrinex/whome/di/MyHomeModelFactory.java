package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.MyHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyHomeModelFactory implements Factory<HomeListContract.Model> {
  private final MyHomeModule module;

  /**
   * Only read inside get(), so constructing or creating this factory builds no MyHomeModel.
   */
  private final Provider<MyHomeModel> modelProvider;

  public MyHomeModelFactory(MyHomeModule module, Provider<MyHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeListContract.Model> create(
      MyHomeModule module, Provider<MyHomeModel> modelProvider) {
    return new MyHomeModelFactory(module, modelProvider);
  }

  /**
   * Calls the module with a caller-supplied model and no null check.
   */
  public static HomeListContract.Model proxyProvideModel(MyHomeModule instance, MyHomeModel model) {
    return instance.provideModel(model);
  }
}
