/*
 * Dagger factory that exposes SecurityChildrenModel as the SecurityContract model: it takes the
 * model from its provider and passes it through
 * SecurityChildrenModule.provideSecurityChildrenContract, which returns it unchanged; a null
 * result raises a NullPointerException.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.SecurityChildrenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityChildrenContractFactory implements Factory<SecurityContract.Model> {
  private final SecurityChildrenModule module;

  /**
   * Asked for a model on each provideSecurityChildrenContract call; this factory keeps no copy.
   */
  private final Provider<SecurityChildrenModel> modelProvider;

  public SecurityChildrenContractFactory(SecurityChildrenModule module,
      Provider<SecurityChildrenModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecurityContract.Model get() {
    return provideSecurityChildrenContract();
  }

  public SecurityContract.Model provideSecurityChildrenContract() {
    return Preconditions.checkNotNull(module.provideSecurityChildrenContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityContract.Model> create(SecurityChildrenModule module,
      Provider<SecurityChildrenModel> modelProvider) {
    return new SecurityChildrenContractFactory(module, modelProvider);
  }

  /**
   * Direct route for a caller that already holds the model, without the null check, so a null
   * module result is passed on.
   */
  public static SecurityContract.Model proxyProvideSecurityChildrenContract(
      SecurityChildrenModule instance, SecurityChildrenModel securityChildrenModel) {
    return instance.provideSecurityChildrenContract(securityChildrenModel);
  }
}
